package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.braletra.BraleTraScheduler;
import app.notification.marketing.NotificationHelper;

import com.appx.core.activity.CategorizedCourseActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.adapter.CourseGridAdapter;
import com.appx.core.adapter.CourseItemAdapter;
import com.appx.core.adapter.FeaturedCourseAdapter;
import com.appx.core.model.CourseModel;
import com.appx.core.model.RandomNotificationModel;
import com.appx.core.viewmodel.ContentViewModel;
import com.appx.core.viewmodel.ListListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The featured courses; opening one may upload the contacts. */
public class CourseFragment extends ContactUploadFragment implements ListListener {
    public ListBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        binding.swipeRefreshLayout.setOnRefreshListener(this::load);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    void load() {
        new ViewModelProvider(this).get(ContentViewModel.class).fetchStackedCourses(this, "featured", "-1");
    }

    @Override
    public void onItems(List<JsonObject> items) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
        List<CourseModel> courses = new ArrayList<>();
        for (JsonObject item : items) {
            courses.add(new Gson().fromJson(item, CourseModel.class));
        }
        // The loaded courses refresh the marketing entries, schedule a random unpaid one and set the course-expiry reminders.
        NotificationHelper helper = new NotificationHelper(context);
        helper.updateQuizNotifications(courses);
        RandomNotificationModel random = NotificationHelper.pickRandomFreeCourse(courses);
        if (random != null) helper.scheduleRandomNotification(random);
        new BraleTraScheduler(activity.getApplication()).scheduleCourseExpiries(courses);
        // Course screens list them as rows or cells, elsewhere as featured cards.
        binding.recyclerView.setAdapter(activity instanceof CourseActivity ? new CourseItemAdapter(context, courses, this)
                : activity instanceof CategorizedCourseActivity ? new CourseGridAdapter(context, courses, this) : new FeaturedCourseAdapter(context, courses, this));
        binding.noDataText.setText(context.getString(2132018175));
        binding.noDataText.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(int code, String message) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
        binding.noDataText.setText(context.getString(2132018203));
        binding.noDataText.setVisibility(View.VISIBLE);
    }
}
