package logging;

import android.util.Log;

/** The app's trace logger: each call writes the calling class and method to logcat. */
public final class AppLogger {
    private static final String TAG = "AppLogger";

    public static void log() {
        Log.v(TAG, caller());
    }

    public static void info() {
        Log.i(TAG, caller());
    }

    public static void debug() {
        Log.d(TAG, caller());
    }

    private static String caller() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        StackTraceElement element = stack.length > 2 ? stack[2] : stack[stack.length - 1];
        return element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber();
    }
}
