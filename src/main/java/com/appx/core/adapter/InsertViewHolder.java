/*
 * Row holder that keeps its InsertAdapter. Its ClickDispatcher replaces RowHolder's row-to-button
 * forwarding.
 */
package com.appx.core.adapter;

import android.view.View;

import app.viewer.ClickDispatcher;

public final class InsertViewHolder extends RowHolder {
    public final InsertAdapter adapter;

    public InsertViewHolder(View itemView, InsertAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new ClickDispatcher(this, 4));
    }
}
