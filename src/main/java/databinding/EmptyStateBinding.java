package databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class EmptyStateBinding {
    public final LinearLayout root;

    private EmptyStateBinding(LinearLayout root) {
        this.root = root;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view);
    }
}
