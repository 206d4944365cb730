package F;

import android.os.Handler;
import android.os.Looper;

/** Support-library stand-in (minified HandlerCompat): an asynchronous handler on the looper. */
public final class c_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
