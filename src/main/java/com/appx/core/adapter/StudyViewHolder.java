/*
 * Row holder for grid-mode StudyAdapter that keeps the adapter and RowHolder's click forwarding.
 */
package com.appx.core.adapter;

import android.view.View;

public final class StudyViewHolder extends RowHolder {
    public final StudyAdapter adapter;

    public StudyViewHolder(View itemView, StudyAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
