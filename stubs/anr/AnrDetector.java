/*
 * Each run of task posts a ping to the main thread unless one is already pending; once a ping has
 * waited 5 s it writes one report for that stall, and the ping's arrival re-arms it.
 */
package anr;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.Log;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONException;
import org.json.JSONObject;

import instrument.InstrumentFiles;

/**
 * Report SDK internals: every run of task pings the main thread; a ping left unanswered for 5 s is
 * an ANR, kept once per stall as "anr_log_<time>.json" with the main thread's stack.
 */
public final class AnrDetector {
    public static final int uid = Process.myUid();
    public static final ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);
    private static volatile long pingSentAt;
    private static volatile boolean reported;
    public static final Runnable task = AnrDetector::check;

    private static void check() {
        long now = System.currentTimeMillis();
        if (pingSentAt == 0) {
            pingSentAt = now;
            new Handler(Looper.getMainLooper()).post(() -> {
                pingSentAt = 0;
                reported = false;
            });
        } else if (now - pingSentAt >= 5000 && !reported) {
            reported = true;
            StringBuilder stack = new StringBuilder();
            for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
                stack.append(element).append('\n');
            }
            try {
                JSONObject json = new JSONObject();
                json.put("timestamp", now / 1000L);
                json.put("reason", "Application Not Responding for at least 5000 ms.");
                json.put("callstack", stack.toString());
                InstrumentFiles.writeJson("anr_log_" + now + ".json", json);
            } catch (JSONException e) {
                Log.w("AnrDetector", e);
            }
        }
    }
}
