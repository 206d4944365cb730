package androidx.appcompat.app;

import android.view.View;

/** Stand-in for an appcompat view holder (minified): keeps the view whose parent is redrawn on animation updates. */
public class U_2 {
    public final View d;

    public U_2(View view) {
        this.d = view;
    }
}
