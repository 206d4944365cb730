package fetchcore;

import android.os.Handler;
import android.os.HandlerThread;

import kotlin.jvm.functions.Function0;

/** Runs engine actions one after another on its own thread. */
public final class TaskHandler {
    public final Object lock = new Object();
    public boolean closed;
    public final Handler handler;

    public TaskHandler(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void post(Function0 action) {
        synchronized (lock) {
            if (!closed) {
                handler.post(action::invoke);
            }
        }
    }
}
