package app.notification.marketing;

import android.view.View;
import android.widget.LinearLayout;

/** View binding of the marketing-notification switch row; the container forwards clicks. */
public final class MarketingBinding {
    public final View root;
    public final LinearLayout container;

    public MarketingBinding(View root, LinearLayout container) {
        this.root = root;
        this.container = container;
        root.setOnClickListener(new app.auth.ui.SwitchClickListener(this, 28));
    }
}
