package com.appx.core.activity;

import android.os.Bundle;

import com.appx.core.fragment.CourseListFragment;
import com.google.gson.JsonObject;

/** Detail of a folder course (its "id", from a course row or a type 7 push): the courses stacked under it. */
public class FolderNewCourseDetailActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JsonObject course = new JsonObject();
        course.addProperty("id", getIntent().getStringExtra("id"));
        Bundle args = new Bundle();
        args.putString("course", course.toString());
        CourseListFragment list = new CourseListFragment();
        list.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, list, "courses").commit();
    }
}
