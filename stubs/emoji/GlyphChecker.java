package emoji;

import android.text.TextPaint;

/** Emoji library glyph checker: the paint that is asked whether it can draw a glyph. */
public final class GlyphChecker {
    public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();
}
