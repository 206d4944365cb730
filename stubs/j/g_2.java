package j;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Support stand-in: the drawer toggle icon, three horizontal bars. */
public class g_2 extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public g_2(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFF000000);
    }

    /**
     * Only three fixed bars are drawn here, while the support library's toggle icon also turns
     * them into an arrow as its progress changes.
     */
    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float barLength = 18 * density;
        float left = bounds.centerX() - barLength / 2;
        float gap = 6 * density;
        for (int i = -1; i <= 1; i++) {
            float y = bounds.centerY() + i * gap;
            canvas.drawLine(left, y, left + barLength, y, paint);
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
