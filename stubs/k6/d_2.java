package k6;

import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the view-binding lookup helper (minified). */
public final class d_2 {
    /** Finds the view with the id among the root's descendants (not the root itself); null if absent. */
    public static View f(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
