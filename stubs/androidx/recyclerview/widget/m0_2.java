/*
 * Pools spare holders by view type with no limit, unlike RecyclerView's pool, which keeps five per
 * type by default.
 */
package androidx.recyclerview.widget;

import android.util.SparseArray;

/** Stand-in for RecyclerView.RecycledViewPool (minified): spare holders by view type. */
public class m0_2 {
    public final SparseArray<l0_2> a = new SparseArray<>();

    void put(RecyclerView.ViewHolder holder) {
        l0_2 scrap = a.get(holder.mItemViewType);
        if (scrap == null) {
            scrap = new l0_2();
            a.put(holder.mItemViewType, scrap);
        }
        scrap.a.add(holder);
    }

    RecyclerView.ViewHolder get(int viewType) {
        l0_2 scrap = a.get(viewType);
        return scrap == null || scrap.a.isEmpty() ? null : scrap.a.remove(scrap.a.size() - 1);
    }
}
