package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import app.viewer.ChooserActivity;
import app.viewer.ClickDispatcher;
import app.viewer.DialogBase;

import dialogs.RequestCodes;

/**
 * Share SDK stand-in: a button that, when clicked, first calls the app's own click listener and
 * then shows its content (a link) with its dialog.
 */
public class ShareButtonBase extends Button {
    private View.OnClickListener externalListener;
    private String shareContent;

    public ShareButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new ClickDispatcher(this, 0));
    }

    /** The app's listener runs before the share, as the SDK does. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        externalListener = listener;
    }

    public void callExternalOnClickListener(View view) {
        if (externalListener != null) {
            externalListener.onClick(view);
        }
    }

    public void setShareContent(String link) {
        shareContent = link;
    }

    public String getShareContent() {
        return shareContent;
    }

    /** The dialog the click shows this button's content with. */
    public DialogBase getDialog() {
        return new ChooserActivity((Activity) getContext(), RequestCodes.Message.code());
    }
}
