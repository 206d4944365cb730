package fonts;

import android.graphics.Typeface;

/** Downloadable-fonts result: status 0 with the typeface, or the failure reason. */
public final class FontLoadResult {
    public final int status;
    public final Typeface typeface;

    public FontLoadResult(int status, Typeface typeface) {
        this.status = status;
        this.typeface = typeface;
    }
}
