package bindings;

import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;

public final class MaterialRowBinding {
    public final FrameLayout root;
    public final MaterialCardView materialCard;

    public MaterialRowBinding(FrameLayout root, MaterialCardView materialCard) {
        this.root = root;
        this.materialCard = materialCard;
    }
}
