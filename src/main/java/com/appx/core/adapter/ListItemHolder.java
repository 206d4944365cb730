/*
 * Row holder for CourseItemAdapter. Its SwitchClickListener replaces RowHolder's row-to-button
 * forwarding, and it exposes the row button as rowButton.
 */
package com.appx.core.adapter;

import android.view.View;
import android.widget.Button;

import app.auth.ui.SwitchClickListener;

public final class ListItemHolder extends RowHolder {
    public final Button rowButton;

    public ListItemHolder(View itemView) {
        super(itemView);
        rowButton = button;
        itemView.setOnClickListener(new SwitchClickListener(this, 9));
    }
}
