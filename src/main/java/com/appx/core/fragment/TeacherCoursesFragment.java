/*
 * Lists the courses of one teacher through the JsonListFragment flow.
 */
package com.appx.core.fragment;

import androidx.swiperefreshlayout.widget.i;

import com.appx.core.viewmodel.ListListener;

import R.CallbackDispatcher;

/** The courses of one teacher (argument "teacher_id"). */
public class TeacherCoursesFragment extends JsonListFragment {
    public final ListListener courseListener = this;
    public String teacherId;

    @Override
    i refreshListener() {
        // Pull-to-refresh goes through a CallbackDispatcher with kind 25, not straight to
        // reload().
        return new CallbackDispatcher(this, 25);
    }

    @Override
    public void reload() {
        // A missing bundle or key gives an empty teacher id, and the request is still sent with
        // it.
        teacherId = getArguments() == null ? "" : getArguments().getString("teacher_id", "");
        viewModel.fetchAllCoursesByTeacherId(teacherId, courseListener);
    }
}
