/*
 * Pairs a frame root with its section layout and sets on the root a SwitchClickListener built from
 * this binding and 25.
 */
package sections;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import app.auth.ui.SwitchClickListener;

public final class SectionBinding {
    public final FrameLayout root;
    public final LinearLayout sectionLayout;

    public SectionBinding(FrameLayout root, LinearLayout sectionLayout) {
        this.root = root;
        this.sectionLayout = sectionLayout;
        root.setOnClickListener(new SwitchClickListener(this, 25));
    }
}
