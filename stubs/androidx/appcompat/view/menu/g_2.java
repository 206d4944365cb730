package androidx.appcompat.view.menu;

import android.view.MenuItem;

/** Stand-in for the cascading popup's hover action (minified): closes the next level and opens the hovered item. */
public class g_2 implements Runnable {
    private final h_2 next;
    private final MenuItem item;
    private final o_2 menu;

    public g_2(Object owner, h_2 next, MenuItem item, o_2 menu) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.b.c();
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.d(item);
        }
    }
}
