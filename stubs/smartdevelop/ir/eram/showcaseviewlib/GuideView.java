package smartdevelop.ir.eram.showcaseviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.FrameLayout;

/** Stand-in for the showcase guide view: an indicator line and circle whose sizes follow animators (see a_2). */
public class GuideView extends FrameLayout {
    private final Paint paint = new Paint();
    public float indicatorHeight;
    public float circleRadius;

    public GuideView(Context context) {
        super(context);
        setWillNotDraw(false);
        paint.setColor(0xFFFFFFFF);
    }

    public void show(float height, float radius) {
        for (int kind = 0; kind < 2; kind++) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, kind == 0 ? height : radius);
            animator.addUpdateListener(new a_2(kind, this, animator));
            animator.start();
        }
    }

    /** Indicator line update. */
    public static void a(GuideView view, ValueAnimator source, ValueAnimator animator) {
        view.indicatorHeight = (Float) source.getAnimatedValue();
        view.invalidate();
    }

    /** Circle update. */
    public static void b(GuideView view, ValueAnimator source, ValueAnimator animator) {
        view.circleRadius = (Float) source.getAnimatedValue();
        view.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, indicatorHeight, paint);
        canvas.drawCircle(x, indicatorHeight, circleRadius, paint);
    }
}
