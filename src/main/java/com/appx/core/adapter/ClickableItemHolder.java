/*
 * Row holder for FeaturedCourseAdapter. Its SwitchClickListener replaces RowHolder's row-to-button
 * forwarding, and it exposes the row button as itemButton.
 */
package com.appx.core.adapter;

import android.view.View;
import android.widget.Button;

import app.auth.ui.SwitchClickListener;

public final class ClickableItemHolder extends RowHolder {
    public final Button itemButton;

    public ClickableItemHolder(View itemView) {
        super(itemView);
        itemButton = button;
        itemView.setOnClickListener(new SwitchClickListener(this, 2));
    }
}
