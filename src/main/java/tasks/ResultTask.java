package tasks;

import android.graphics.Typeface;

import app.notification.marketing.FontCallback;

/** Delivers a result on the executor it is posted to; kind 3 hands a loaded typeface to its FontCallback. */
public final class ResultTask implements Runnable {
    private final int kind;
    private final Object target;
    private final Object value;

    public ResultTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 3 && target != null) {
            ((FontCallback) target).onTypefaceRetrieved((Typeface) value);
        }
    }
}
