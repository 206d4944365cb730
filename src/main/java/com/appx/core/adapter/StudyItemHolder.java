/*
 * Row holder for list-mode StudyAdapter that keeps the adapter and RowHolder's click forwarding.
 */
package com.appx.core.adapter;

import android.view.View;

public final class StudyItemHolder extends RowHolder {
    public final StudyAdapter adapter;

    public StudyItemHolder(View itemView, StudyAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
