/*
 * Animator update listener in which field a picks one action: kinds 0 and 1 pass the stored
 * GuideView, the stored animator and the updating animator to GuideView.a or GuideView.b, and any
 * other kind calls invalidate on the parent reached through the stored CallbackDispatcher's U_2
 * target.
 */
package smartdevelop.ir.eram.showcaseviewlib;

import R.CallbackDispatcher;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.U_2;

public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which of the combined listeners runs.
    public final int a;
    /**
     * A GuideView for kinds 0 and 1, a CallbackDispatcher otherwise; c is the stored animator that
     * kinds 0 and 1 pass along.
     */
    public final Object b;
    public final Object c;

    public a_2(int kind, Object target, Object arg) {
        this.a = kind;
        this.b = target;
        this.c = arg;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.a) {
            case 0:
                GuideView.a((GuideView) this.b, (ValueAnimator) this.c, animator);
                return;
            case 1:
                GuideView.b((GuideView) this.b, (ValueAnimator) this.c, animator);
                return;
            default:
                ((View) ((U_2) ((CallbackDispatcher) this.b).target).d.getParent()).invalidate();
                return;
        }
    }
}
