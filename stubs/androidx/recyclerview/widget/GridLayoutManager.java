package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx GridLayoutManager: rows of spanCount cells. */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Stores counts below 1; the real class throws.
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }
}
