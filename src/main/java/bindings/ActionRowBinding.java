package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import app.auth.ui.SwitchClickListener;

public final class ActionRowBinding {
    public final LinearLayout root;
    public final Button actionButton;

    public ActionRowBinding(LinearLayout root, Button actionButton) {
        this.root = root;
        this.actionButton = actionButton;
        root.setOnClickListener(new SwitchClickListener(this, 6));
    }
}
