package lookup;

import android.view.View;
import android.view.ViewGroup;

/** View-binding lookup: finds a view with the id below the children of root. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChild(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
