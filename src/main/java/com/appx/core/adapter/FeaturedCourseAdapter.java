/*
 * Course adapter that uses ClickableItemHolder rows. A button tap shows the contact-upload prompt,
 * whose callbacks come from a LeaderboardBinding that holds the item and this adapter.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.view.View;

import app.contacts.ContactUploadHandler;
import app.notification.marketing.LeaderboardBinding;

import com.appx.core.model.CourseModel;

import java.util.List;

public final class FeaturedCourseAdapter extends CourseRowAdapter {
    public final ContactUploadHandler listener;

    public FeaturedCourseAdapter(Context context, List<CourseModel> items, ContactUploadHandler listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    protected RowHolder createHolder(View view, int viewType) {
        // The row's own click goes to the holder's SwitchClickListener. Only the button runs
        // onItemClick.
        return new ClickableItemHolder(view);
    }

    @Override
    protected void onItemClick(RowHolder holder, CourseModel item) {
        ask(new LeaderboardBinding(10, item, this));
    }
}
