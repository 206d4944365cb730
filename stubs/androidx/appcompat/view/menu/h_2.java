package androidx.appcompat.view.menu;

/** Stand-in for CascadingMenuPopup.CascadingMenuInfo (minified): one open menu level. */
public class h_2 {
    public final o_2 b;

    public h_2(o_2 menu) {
        this.b = menu;
    }
}
