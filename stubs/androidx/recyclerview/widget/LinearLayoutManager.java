package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx LinearLayoutManager: children in one column or row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    private final int mOrientation;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; children always run first to last.
        mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }
}
