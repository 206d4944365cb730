/*
 * Course rows whose button tap shows the contact-upload prompt through RowAdapter.ask. The
 * prompt's two callbacks come from a LeaderboardBinding that holds the item and this adapter.
 */
package com.appx.core.adapter;

import android.content.Context;

import app.contacts.ContactUploadHandler;
import app.notification.marketing.LeaderboardBinding;

import com.appx.core.model.CourseModel;

import java.util.List;

public final class CourseAdapter extends CourseRowAdapter {
    public final ContactUploadHandler listener;
    public final Object uploadHost;

    public CourseAdapter(Context context, List<CourseModel> items, ContactUploadHandler host) {
        super(context, items);
        listener = host;
        // The same host object is stored twice, once typed and once as Object.
        uploadHost = host;
    }

    @Override
    protected void onItemClick(RowHolder holder, CourseModel item) {
        ask(new LeaderboardBinding(9, item, this));
    }
}
