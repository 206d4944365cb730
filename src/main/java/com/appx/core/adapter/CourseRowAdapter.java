/*
 * Shared base for the course adapters. It binds each CourseModel as its name, its price after a
 * rupee sign, and its thumbnail, and opens FolderNewCourseDetailActivity with the course id and
 * name.
 */
package com.appx.core.adapter;

import android.content.Context;

import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.model.CourseModel;

import java.util.List;

public abstract class CourseRowAdapter extends RowAdapter<CourseModel> {
    protected CourseRowAdapter(Context context, List<CourseModel> items) {
        super(context, items);
    }

    @Override
    protected void bind(RowHolder holder, CourseModel item) {
        // For example, a price of 499 is shown as "₹499".
        holder.show(item.getCourseName(), "\u20b9" + item.getPrice(), item.getCourseThumbnail());
    }

    public void openCourse(String id, String courseName, String courseThumbnail) {
        open(FolderNewCourseDetailActivity.class, id, courseName);
    }
}
