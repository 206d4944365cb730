package bindings;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

public final class ItemCardBinding {
    public final FrameLayout root;
    public final CardView itemCard;

    public ItemCardBinding(FrameLayout root, CardView itemCard) {
        this.root = root;
        this.itemCard = itemCard;
    }
}
