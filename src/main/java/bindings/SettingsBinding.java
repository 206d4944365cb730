package bindings;

import android.widget.Button;
import android.widget.LinearLayout;
import app.auth.ui.SwitchClickListener;

public final class SettingsBinding {
    public final LinearLayout root;
    public final Button settingsButton;

    public SettingsBinding(LinearLayout root, Button settingsButton) {
        this.root = root;
        this.settingsButton = settingsButton;
        settingsButton.setOnClickListener(new SwitchClickListener(this, 10));
    }
}
