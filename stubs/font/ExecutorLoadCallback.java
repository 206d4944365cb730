package font;

import android.graphics.Typeface;
import java.util.concurrent.ThreadPoolExecutor;
import loader.MetadataCallback;

/** Emoji library callback that passes the result on and then shuts its loading executor down. */
public final class ExecutorLoadCallback implements MetadataCallback {
    private final MetadataCallback callback;
    private final ThreadPoolExecutor executor;

    public ExecutorLoadCallback(MetadataCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(Typeface typeface) {
        try {
            callback.onLoaded(typeface);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
