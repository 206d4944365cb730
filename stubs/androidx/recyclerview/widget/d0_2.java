package androidx.recyclerview.widget;

import android.view.View;

/** Stand-in for ViewBoundsCheck.Callback (minified): bounds of the list and its children along one axis (a: 0 horizontal, 1 vertical). */
public class d0_2 {
    public final int a;
    public final RecyclerView.LayoutManager b;

    public d0_2(RecyclerView.LayoutManager layoutManager, int kind) {
        this.b = layoutManager;
        this.a = kind;
    }

    /** Parent start. */
    public int d() {
        RecyclerView rv = b.mRecyclerView;
        return a == 0 ? rv.getPaddingLeft() : rv.getPaddingTop();
    }

    /** Parent end. */
    public int c() {
        RecyclerView rv = b.mRecyclerView;
        return a == 0 ? rv.getWidth() - rv.getPaddingRight() : rv.getHeight() - rv.getPaddingBottom();
    }

    /** Child start. */
    public int b(View child) {
        return a == 0 ? child.getLeft() : child.getTop();
    }

    /** Child end. */
    public int a(View child) {
        return a == 0 ? child.getRight() : child.getBottom();
    }
}
