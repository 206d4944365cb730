package app.viewer;

import android.app.Activity;
import android.content.Intent;

import dialogs.HostWrapper;
import dialogs.PendingCall;

import java.util.List;

import sharing.SharePayload;

/** Base of the share/chooser dialogs: opened from an activity or a fragment host under a request code. */
public abstract class DialogBase {
    public final Activity activity;
    public final HostWrapper host;
    public final int requestCode;

    public DialogBase(HostWrapper host, int requestCode) {
        this.activity = null;
        this.host = host;
        this.requestCode = requestCode;
    }

    public DialogBase(Activity activity, int requestCode) {
        this.activity = activity;
        this.host = null;
        this.requestCode = requestCode;
    }

    public abstract PendingCall createPendingCall();

    /** Opens the share sheet for a link, the call's parameters as extras; the result comes back under requestCode. */
    public void show(String link) {
        if (link == null || getHandlers().isEmpty()) {
            throw new IllegalStateException("Nothing to share");
        }
        SharePayload content = new SharePayload();
        content.contentUrl = link;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                .putExtras(new PdfDownloadCallback(0, createPendingCall(), content, false).getParameters());
        (activity != null ? activity : host.fragment.requireActivity()).startActivityForResult(Intent.createChooser(send, "Share"), requestCode);
    }

    public abstract boolean isFallbackEnabled();

    public abstract List getHandlers();
}
