package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

/** Stand-in for androidx RecyclerView: binds one child per adapter item (reusing pooled holders) and lays them out in a column, row or grid. */
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final m0_2 mPool = new m0_2();
    private final ArrayList<ViewHolder> mHolders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mViews.remove(this);
        }
        recycleAll();
        mPool.a.clear();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        if (layout != null) {
            // Does not check whether the manager already belongs to another view, which the real
            // class rejects by throwing.
            layout.mRecyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public m0_2 getRecycledViewPool() {
        return mPool;
    }

    private void recycleAll() {
        for (ViewHolder holder : mHolders) {
            holder.mPosition = -1;
            mPool.put(holder);
        }
        mHolders.clear();
        removeAllViews();
    }

    /**
     * Binds a holder for every item at once and keeps all as children, where the real view creates
     * only those on screen and recycles them on scroll; this view does not scroll.
     */
    void rebuild() {
        recycleAll();
        int count = mAdapter == null ? 0 : mAdapter.getItemCount();
        for (int position = 0; position < count; position++) {
            ViewHolder holder = obtain(position);
            mHolders.add(holder);
            addView(holder.itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private ViewHolder obtain(int position) {
        int viewType = mAdapter.getItemViewType(position);
        ViewHolder holder = mPool.get(viewType);
        if (holder == null) {
            holder = mAdapter.onCreateViewHolder(this, viewType);
            holder.mItemViewType = viewType;
        }
        holder.mPosition = position;
        mAdapter.onBindViewHolder(holder, position);
        return holder;
    }

    /**
     * Counts a missing or non-linear layout manager as a vertical list; the real view skips layout
     * when none is set.
     */
    private boolean vertical() {
        return !(mLayout instanceof LinearLayoutManager) || ((LinearLayoutManager) mLayout).getOrientation() == VERTICAL;
    }

    private int span() {
        return mLayout instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) mLayout).getSpanCount()) : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean v = vertical();
        int span = span();
        int acrossSpec = v ? widthSpec : heightSpec;
        int pad = v ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cell = (MeasureSpec.getSize(acrossSpec) - pad) / span;
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int along = 0;
        int across = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            int cs = span > 1 && MeasureSpec.getMode(acrossSpec) != MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(acrossSpec, pad, v ? lp.width : lp.height);
            int size = v ? lp.height : lp.width;
            int as = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : free;
            if (v) {
                child.measure(cs, as);
            } else {
                child.measure(as, cs);
            }
            across = Math.max(across, (v ? child.getMeasuredWidth() : child.getMeasuredHeight()) * span);
            line = Math.max(line, v ? child.getMeasuredHeight() : child.getMeasuredWidth());
            if (i % span == span - 1 || i == getChildCount() - 1) {
                along += line;
                line = 0;
            }
        }
        if (v) {
            setMeasuredDimension(resolveSize(across + pad, widthSpec), resolveSize(along + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            setMeasuredDimension(resolveSize(along + getPaddingLeft() + getPaddingRight(), widthSpec), resolveSize(across + pad, heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean v = vertical();
        int span = span();
        int cell = v ? (r - l - getPaddingLeft() - getPaddingRight()) / span : (b - t - getPaddingTop() - getPaddingBottom()) / span;
        int along = v ? getPaddingTop() : getPaddingLeft();
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int col = i % span;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = v ? getPaddingLeft() + col * cell : along;
            int y = v ? along : getPaddingTop() + col * cell;
            child.layout(x, y, x + w, y + h);
            line = Math.max(line, v ? h : w);
            if (col == span - 1 || i == getChildCount() - 1) {
                along += line;
                line = 0;
            }
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Uses match-parent across the list; the real view takes these from its layout manager,
        // whose linear version gives wrap-content both ways.
        return vertical() ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> mViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebinds every attached view at once, where the real call marks the data changed and
         * waits for the next layout.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mViews)) {
                rv.rebuild();
            }
        }

        /** notifyDataSetChanged(). */
        public final void e() {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = -1;
        int mItemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return mPosition;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        /** getChildAt(index). */
        public final View v(int index) {
            return mRecyclerView.getChildAt(index);
        }
    }
}
