/*
 * Row holder that keeps a PopupWindow. Its SwitchClickListener replaces RowHolder's row-to-button
 * forwarding.
 */
package com.appx.core.adapter;

import android.view.View;
import android.widget.PopupWindow;

import app.auth.ui.SwitchClickListener;

public final class PopupItemHolder extends RowHolder {
    public final PopupWindow popup;

    public PopupItemHolder(View itemView, PopupWindow popup) {
        super(itemView);
        this.popup = popup;
        itemView.setOnClickListener(new SwitchClickListener(this, 8));
    }
}
