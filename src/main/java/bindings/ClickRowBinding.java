package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import app.auth.ui.SwitchClickListener;

public final class ClickRowBinding {
    public final LinearLayout root;
    public final Button rowButton;

    public ClickRowBinding(LinearLayout root, Button rowButton) {
        this.root = root;
        this.rowButton = rowButton;
        root.setOnClickListener(new SwitchClickListener(this, 16));
    }
}
