package emoji;

import android.text.style.ReplacementSpan;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Emoji library span that stands for one emoji glyph in edited text. */
public final class GlyphSpan extends ReplacementSpan {
    /**
     * The metadata is ignored here, and the text itself is measured and drawn, while the emoji
     * library's span draws the emoji glyph from that metadata.
     */
    public GlyphSpan(GlyphMetadata metadata) {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
    }
}
