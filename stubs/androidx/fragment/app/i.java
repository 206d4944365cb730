package androidx.fragment.app;

import android.view.ViewGroup;

/** Stand-in for a fragment container's effects controller (minified): the container view. */
public class i {
    public final ViewGroup a;

    public i(ViewGroup container) {
        this.a = container;
    }
}
