/*
 * Shows each CaModel as a row with its title and the fixed label. A button tap passes the item and
 * the same label to clickListener.
 */
package com.appx.core.adapter;

import android.content.Context;

import com.appx.core.fragment.CaClickListener;
import com.appx.core.model.CaModel;

import java.util.List;

public final class CaAdapter extends RowAdapter<CaModel> {
    public final String label;
    /**
     * The constructor does not set this. It must be assigned before any row button is tapped,
     * because onItemClick calls it.
     */
    public CaClickListener clickListener;

    public CaAdapter(Context context, List<CaModel> items, String label, Context host) {
        super(context, items);
        this.label = label;
    }

    @Override
    protected void bind(RowHolder holder, CaModel item) {
        holder.show(item.getTitle(), label, null);
    }

    @Override
    protected void onItemClick(RowHolder holder, CaModel item) {
        clickListener.onCaClicked(item, label);
    }
}
