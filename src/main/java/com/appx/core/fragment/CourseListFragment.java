package com.appx.core.fragment;

import androidx.swiperefreshlayout.widget.i;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.ContentViewModel;
import com.appx.core.viewmodel.ListListener;
import com.google.gson.Gson;

import app.auth.ui.CallbackDispatcher;

/** The courses stacked under a course (argument "course", its JSON) in a folder (argument "folder"). */
public class CourseListFragment extends JsonListFragment {
    public final ListListener courseListener = this;
    public ContentViewModel courseViewModel;
    public CourseModel currentCourse;

    String folder() {
        return getArguments() == null ? "" : getArguments().getString("folder", "");
    }

    @Override
    i refreshListener() {
        return new CallbackDispatcher(0, this, folder());
    }

    @Override
    public void reload() {
        courseViewModel = viewModel;
        String json = getArguments() == null ? null : getArguments().getString("course");
        currentCourse = json == null ? new CourseModel() : new Gson().fromJson(json, CourseModel.class);
        courseViewModel.fetchStackedCourses(courseListener, folder(), currentCourse.getId());
    }
}
