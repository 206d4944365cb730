/*
 * Wraps an empty-state view, which must be a LinearLayout or bind throws ClassCastException, and
 * keeps no reference to it.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class EmptyStateBinding {
    private EmptyStateBinding(LinearLayout root) {
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view);
    }
}
