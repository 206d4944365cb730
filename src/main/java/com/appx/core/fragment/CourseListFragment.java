package com.appx.core.fragment;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.i;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.ContentViewModel;
import com.appx.core.viewmodel.ListListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.auth.ui.CallbackDispatcher;
import navigation.FragmentNavigator;

/** The courses stacked under a course (argument "course", its JSON) in a folder (argument "folder"); an unpaid one opens its live class. */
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
        adapter.clickListener = position -> openLiveClass((JsonObject) adapter.items.get(position));
    }

    /** A course row opens its live class, on sale while it is unpaid. */
    void openLiveClass(JsonObject course) {
        if (!"0".equals(new Gson().fromJson(course, CourseModel.class).getIsPaid())) return;
        Bundle args = new Bundle();
        args.putString("course", course.toString());
        FragmentLiveClassYoutubeUnpaid live = new FragmentLiveClassYoutubeUnpaid();
        live.setArguments(args);
        FragmentNavigator.open(context, 0, live, "live_class");
    }
}
