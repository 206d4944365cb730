package bindings;

import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarRowBinding {
    public final LinearLayout root;
    public final RoundedImageView avatarImage;

    public AvatarRowBinding(LinearLayout root, RoundedImageView avatarImage) {
        this.root = root;
        this.avatarImage = avatarImage;
    }
}
