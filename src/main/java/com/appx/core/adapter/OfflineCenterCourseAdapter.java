/*
 * Offline-centre course rows showing name and thumbnail. A button tap shows the contact-upload
 * prompt, and openCourse opens FolderNewCourseDetailActivity with the id and name.
 */
package com.appx.core.adapter;

import android.content.Context;

import app.contacts.ContactUploadHandler;
import app.net.MultiPurposeHolder;

import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.model.OfflineCenterCourseModel;

import java.util.List;

public final class OfflineCenterCourseAdapter extends RowAdapter<OfflineCenterCourseModel> {
    public final ContactUploadHandler uploadHost;

    public OfflineCenterCourseAdapter(Context context, List<OfflineCenterCourseModel> items, ContactUploadHandler uploadHost) {
        super(context, items);
        this.uploadHost = uploadHost;
    }

    @Override
    protected void bind(RowHolder holder, OfflineCenterCourseModel item) {
        holder.show(item.getCourseName(), null, item.getCourseThumbnail());
    }

    @Override
    protected void onItemClick(RowHolder holder, OfflineCenterCourseModel item) {
        // The prompt's callbacks are the triggerUpload and skipUpload of a MultiPurposeHolder that
        // holds this adapter and the item.
        ask(new MultiPurposeHolder(11, this, item));
    }

    /**
     * Only id and courseName are put into the intent, as "id" and "title".
     */
    public void openCourse(String id, String courseName, String courseThumbnail) {
        open(FolderNewCourseDetailActivity.class, id, courseName);
    }
}
