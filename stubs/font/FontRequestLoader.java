package font;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;
import java.util.concurrent.Executor;

/** Emoji library loader that fetches the emoji font from a font provider on its executor. */
public final class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    private final Context context;
    private final FontRequest request;

    public FontRequestLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    @Override
    public void load(ExecutorLoadCallback callback) {
        Executor runOn;
        synchronized (lock) {
            runOn = executor;
        }
        // No executor is made here when none was set, while the emoji library's loader creates its
        // own background executor in that case.
        runOn.execute(() -> {
            try {
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                FontsContract.FontInfo[] fonts = result.getFonts();
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || fonts.length == 0) {
                    throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                }
                Typeface typeface = FontsContract.buildTypeface(context, null, fonts);
                if (typeface == null) {
                    throw new RuntimeException("Failed to load the emoji font");
                }
                // The bare typeface is passed on here, while the emoji library's loader reads the
                // emoji metadata from the font and passes that on instead.
                callback.onLoaded(typeface);
            } catch (Throwable throwable) {
                callback.onFailed(throwable);
            }
        });
    }
}
