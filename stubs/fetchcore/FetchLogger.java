package fetchcore;

import android.util.Log;

/** Download engine logger; writes to logcat under the namespace tag. */
public class FetchLogger {
    public final String tag;

    public FetchLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
