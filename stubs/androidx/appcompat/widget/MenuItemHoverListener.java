package androidx.appcompat.widget;

import android.view.MenuItem;
import androidx.appcompat.view.menu.o_2;

/** Stand-in for appcompat MenuItemHoverListener: told when the pointer enters or leaves a menu item. */
public interface MenuItemHoverListener {
    void onItemHoverEnter(o_2 menu, MenuItem item);

    void onItemHoverExit(o_2 menu, MenuItem item);
}
