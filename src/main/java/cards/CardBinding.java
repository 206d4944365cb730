package cards;

import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import app.auth.ui.SwitchClickListener;

public final class CardBinding {
    public final FrameLayout root;
    public final CardView card;

    public CardBinding(FrameLayout root, CardView card) {
        this.root = root;
        this.card = card;
        root.setOnClickListener(new SwitchClickListener(this, 13));
    }
}
