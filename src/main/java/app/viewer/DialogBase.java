package app.viewer;

import android.app.Activity;

import dialogs.HostWrapper;
import dialogs.PendingCall;

import java.util.List;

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

    public abstract boolean isFallbackEnabled();

    public abstract List getHandlers();
}
