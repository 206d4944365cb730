package crash;

import org.json.JSONException;
import org.json.JSONObject;

import instrument.InstrumentFiles;

/** Report SDK internals: writes each uncaught exception to "crash_log_<time>.json", then hands it to the previous handler. */
public final class UncaughtExceptionReporter implements Thread.UncaughtExceptionHandler {
    public static final Object LOCK = new Object();
    public static UncaughtExceptionReporter instance;
    private final Thread.UncaughtExceptionHandler previous;

    public UncaughtExceptionReporter(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        // Every uncaught exception is written to a report here, where the report SDK's own handler
        // saves only exceptions whose stack trace points into the SDK.
        try {
            long now = System.currentTimeMillis();
            JSONObject json = new JSONObject();
            json.put("timestamp", now / 1000L);
            json.put("reason", String.valueOf(error));
            json.put("callstack", android.util.Log.getStackTraceString(error));
            json.put("thread", thread.getName());
            InstrumentFiles.writeJson("crash_log_" + now + ".json", json);
        } catch (JSONException | RuntimeException ignored) {
            // reporting must never hide the crash
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
