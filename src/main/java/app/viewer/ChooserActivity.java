/*
 * Dialog subclass whose pending call carries its request code, whose fallback is always off, and
 * whose only handler is a ModeHandler built on this dialog. The host constructor also registers a
 * RequestCallback for its request code in the shared registry.
 */
package app.viewer;

import callbacks.RequestCallback;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import dialogs.CallbackRegistry;
import dialogs.HostWrapper;
import dialogs.PendingCall;
import dialogs.RequestCodes;

public final class ChooserActivity extends DialogBase {

    static {
        RequestCodes.Message.code();
    }

    public ChooserActivity(final HostWrapper host, final int requestCode) {
        super(host, requestCode);
        // Only this host-based constructor registers the callback; the activity-based one below
        // leaves the registry unchanged.
        CallbackRegistry.instance.register(requestCode, new RequestCallback(requestCode));
    }

    public ChooserActivity(final Activity activity, final int requestCode) {
        super(activity, requestCode);
    }

    @Override
    public final PendingCall createPendingCall() {
        return new PendingCall(this.requestCode);
    }

    @Override
    public final boolean isFallbackEnabled() {
        return false;
    }

    @Override
    public final List getHandlers() {
        final List list = new ArrayList();
        list.add(new ModeHandler(this));
        return list;
    }
}
