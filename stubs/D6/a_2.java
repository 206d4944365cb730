package D6;

import android.util.Log;

/** Logging library stand-in (minified tree logger): each call logs the calling method at its level. */
public final class a_2 {
    private static void log(int priority) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.println(priority, "App", caller.getClassName() + "." + caller.getMethodName() + ":" + caller.getLineNumber());
    }

    /** Debug. */
    public static void b() {
        log(Log.DEBUG);
    }

    /** Error. */
    public static void c() {
        log(Log.ERROR);
    }

    /** Warning. */
    public static void d() {
        log(Log.WARN);
    }
}
