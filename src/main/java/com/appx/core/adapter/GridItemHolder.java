/*
 * Row holder for CourseGridAdapter. Its SwitchClickListener replaces RowHolder's row-to-button
 * forwarding, and it exposes the row button as cellButton.
 */
package com.appx.core.adapter;

import android.view.View;
import android.widget.Button;

import app.auth.ui.SwitchClickListener;

public final class GridItemHolder extends RowHolder {
    public final Button cellButton;

    public GridItemHolder(View itemView) {
        super(itemView);
        cellButton = button;
        itemView.setOnClickListener(new SwitchClickListener(this, 15));
    }
}
