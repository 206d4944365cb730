/*
 * Row holder for ProductAdapter. Its SwitchClickListener replaces RowHolder's row-to-button
 * forwarding, and it exposes the row button as entryButton.
 */
package com.appx.core.adapter;

import android.view.View;
import android.widget.Button;

import app.auth.ui.SwitchClickListener;

public final class EntryItemHolder extends RowHolder {
    public final Button entryButton;

    public EntryItemHolder(View itemView) {
        super(itemView);
        entryButton = button;
        itemView.setOnClickListener(new SwitchClickListener(this, 26));
    }
}
