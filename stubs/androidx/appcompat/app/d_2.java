package androidx.appcompat.app;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Stand-in for ActionBarDrawerToggle.Delegate (minified): the bar a drawer toggle draws its Up button on. */
public interface d_2 {
    /** The Up indicator of the theme. */
    Drawable l();

    /** Sets the Up button's content description (0 restores the original). */
    void m(int resId);

    /** Sets the Up button's icon and content description. */
    void n(j.g_2 drawable, int resId);

    /** Whether the Up button is showing. */
    boolean a();

    /** The context to theme the toggle's drawable with. */
    Context g();
}
