/*
 * Pairs a frame root with its panel card and sets on the root a SwitchClickListener built from
 * this binding and 24.
 */
package panels;

import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import app.auth.ui.SwitchClickListener;

public final class PanelBinding {
    public final FrameLayout root;
    public final CardView panelCard;

    public PanelBinding(FrameLayout root, CardView panelCard) {
        this.root = root;
        this.panelCard = panelCard;
        root.setOnClickListener(new SwitchClickListener(this, 24));
    }
}
