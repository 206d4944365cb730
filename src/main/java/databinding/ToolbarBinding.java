package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarBinding {
    public final Toolbar root;

    private ToolbarBinding(Toolbar root) {
        this.root = root;
    }

    public static ToolbarBinding bind(View view) {
        return new ToolbarBinding((Toolbar) view);
    }
}
