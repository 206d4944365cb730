/*
 * Course adapter that uses ListItemHolder rows. A button tap shows the contact-upload prompt,
 * whose callbacks are the triggerUpload and skipUpload of a MultiPurposeHolder for the item and
 * this adapter.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.view.View;

import app.contacts.ContactUploadHandler;
import app.net.MultiPurposeHolder;

import com.appx.core.model.CourseModel;

import java.util.List;

public final class CourseItemAdapter extends CourseRowAdapter {
    public final ContactUploadHandler uploadHost;

    public CourseItemAdapter(Context context, List<CourseModel> items, ContactUploadHandler uploadHost) {
        super(context, items);
        this.uploadHost = uploadHost;
    }

    @Override
    protected RowHolder createHolder(View view, int viewType) {
        // ListItemHolder replaces the row click with its own listener. The button still reaches
        // onItemClick.
        return new ListItemHolder(view);
    }

    @Override
    protected void onItemClick(RowHolder holder, CourseModel item) {
        ask(new MultiPurposeHolder(10, item, this));
    }
}
