package androidx.appcompat.view.menu;

import android.view.MenuItem;
import java.util.ArrayList;

/** Stand-in for appcompat MenuBuilder (minified): a menu that can be closed and can open an item's sub-menu. */
public class o_2 {
    public final ArrayList<MenuItem> a = new ArrayList<>();
    public boolean b;

    /** Closes the menu. */
    public void c() {
        b = true;
    }

    /** Runs the item's action; an item with a sub-menu keeps this menu open. */
    public boolean d(MenuItem item) {
        if (!item.isEnabled()) {
            return false;
        }
        boolean handled = item.hasSubMenu() || a.contains(item);
        if (!item.hasSubMenu()) {
            c();
        }
        return handled;
    }
}
