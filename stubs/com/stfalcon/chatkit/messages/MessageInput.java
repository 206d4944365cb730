package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for the chat kit's message input bar. */
public class MessageInput extends RelativeLayout {
    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
