package emoji;

import android.content.Context;

/** Emoji library loader that fetches the emoji font through the device's font provider. */
public final class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
