/*
 * Casts a view to Toolbar on bind, throwing if it is not one, and keeps nothing.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
    private ToolbarBinding(Toolbar root) {
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((Toolbar) view);
    }
}
