/*
 * Pairs a frame root with its relative row layout and sets on the root a SwitchClickListener built
 * from this binding and 3.
 */
package rows;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import app.auth.ui.SwitchClickListener;

public final class RelativeRowBinding {
    public final FrameLayout root;
    public final RelativeLayout rowLayout;

    public RelativeRowBinding(FrameLayout root, RelativeLayout rowLayout) {
        this.root = root;
        this.rowLayout = rowLayout;
        root.setOnClickListener(new SwitchClickListener(this, 3));
    }
}
