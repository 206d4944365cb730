/*
 * Test series rows showing title and logo. A button tap shows the contact-upload prompt through a
 * MultiPurposeHolder, and openTestSeries opens TestSeriesActivity.
 */
package com.appx.core.adapter;

import android.content.Context;

import app.net.MultiPurposeHolder;

import com.appx.core.activity.TestSeriesActivity;
import com.appx.core.model.TestSeriesModel;

import java.util.List;

public final class TestSeriesAdapter extends RowAdapter<TestSeriesModel> {
    public final Object uploadHost;

    public TestSeriesAdapter(Context context, List<TestSeriesModel> items, Object uploadHost) {
        super(context, items);
        this.uploadHost = uploadHost;
    }

    @Override
    protected void bind(RowHolder holder, TestSeriesModel item) {
        holder.show(item.getTitle(), null, item.getLogo());
    }

    @Override
    protected void onItemClick(RowHolder holder, TestSeriesModel item) {
        // The prompt's callbacks are triggerUpload and skipUpload of a MultiPurposeHolder built
        // from this adapter and the item.
        ask(new MultiPurposeHolder(13, this, item));
    }

    /**
     * Only id and title go into the intent, as "id" and "title".
     */
    public void openTestSeries(String id, String title, String logo) {
        open(TestSeriesActivity.class, id, title);
    }
}
