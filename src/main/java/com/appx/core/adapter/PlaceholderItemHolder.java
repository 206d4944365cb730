/*
 * Row holder that keeps an InsertAdapter. Its SwitchClickListener replaces RowHolder's
 * row-to-button forwarding.
 */
package com.appx.core.adapter;

import android.view.View;

import app.auth.ui.SwitchClickListener;

public final class PlaceholderItemHolder extends RowHolder {
    public final InsertAdapter adapter;

    public PlaceholderItemHolder(View itemView, InsertAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new SwitchClickListener(this, 27));
    }
}
