package Q;

import android.view.View;

/** Drawer-library stand-in (minified): closes the drawer holding a view; true when it did. */
public interface d_2 {
    boolean closeDrawer(View view);
}
