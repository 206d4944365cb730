package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.auth.ui.SwitchClickListener;

public final class LinearRowBinding {
    public final FrameLayout root;
    public final LinearLayout rowLayout;

    public LinearRowBinding(FrameLayout root, LinearLayout rowLayout) {
        this.root = root;
        this.rowLayout = rowLayout;
        root.setOnClickListener(new SwitchClickListener(this, 20));
    }
}
