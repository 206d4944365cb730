package fonts;

import app.notification.marketing.FontCallback;

/** Downloadable-fonts task that reports a failed request's reason to the callback. */
public final class FailureTask implements Runnable {
    private final int reason;
    private final FontCallback callback;

    public FailureTask(int reason, int kind, FontCallback callback) {
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
