package androidx.window.layout;

import android.app.Activity;
import java.util.function.Consumer;

/** Stand-in for a window-layout change listener (minified): its activity, its callback and the last info sent. */
public final class u_2 {
    public final Activity a;
    public final Consumer<B_2> b;
    public B_2 c;

    public u_2(Activity activity, Consumer<B_2> callback) {
        this.a = activity;
        this.b = callback;
    }
}
