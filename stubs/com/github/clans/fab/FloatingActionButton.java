package com.github.clans.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** Stand-in for the clans floating action button: an image button that keeps its click listener. */
public class FloatingActionButton extends ImageButton {
    public OnClickListener mClickListener;

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        mClickListener = listener;
    }
}
