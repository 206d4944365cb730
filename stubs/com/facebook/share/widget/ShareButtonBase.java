package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import app.viewer.ClickDispatcher;

/**
 * Share SDK stand-in: a button that, when clicked, first calls the app's own click listener and
 * then shares its content (a link) through the system share sheet.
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

    public ShareDialog getDialog() {
        return new ShareDialog(getContext());
    }

    /** Opens the share sheet for a link. */
    public static final class ShareDialog {
        private final Context context;

        public ShareDialog(Context context) {
            this.context = context;
        }

        public void show(String link) {
            if (link == null) {
                throw new IllegalStateException("Nothing to share");
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            Intent chooser = Intent.createChooser(send, "Share");
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(chooser);
        }
    }
}
