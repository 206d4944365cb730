/*
 * Row holder that keeps a Context. Its SwitchClickListener replaces RowHolder's row-to-button
 * forwarding.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.view.View;

import app.auth.ui.SwitchClickListener;

public final class NoticeItemHolder extends RowHolder {
    public final Context context;

    public NoticeItemHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        itemView.setOnClickListener(new SwitchClickListener(this, 14));
    }
}
