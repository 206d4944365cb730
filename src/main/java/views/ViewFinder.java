package views;

import android.view.View;

/** The view-binding lookup under the name FetchController uses; k6.d_2.f does the work. */
public final class ViewFinder {
    public static View findChildViewById(int id, View root) {
        return k6.d_2.f(id, root);
    }
}
