package loader;

import android.graphics.Typeface;

/** Emoji library load callback: the font, or why it could not be loaded. */
public interface MetadataCallback {
    void onLoaded(Typeface typeface);

    void onFailed(Throwable throwable);
}
