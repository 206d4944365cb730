/*
 * Draws only the first frame and never animates, unlike Glide's GifDrawable; an undecodable GIF
 * draws nothing.
 */
package O1;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** Image loading stand-in: a GIF drawable; keeps the GIF bytes a and draws the first frame. */
public class b_2 extends Drawable {
    public final byte[] a;
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public b_2(byte[] gif) {
        this.a = gif;
        this.frame = BitmapFactory.decodeByteArray(gif, 0, gif.length);
    }

    @Override
    public void draw(Canvas canvas) {
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
