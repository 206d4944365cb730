package com.appx.core.activity;

/** Course from the home slider; opened from a type 1 push, it lists the courses stacked under it. */
public class SliderCourseActivity extends FolderNewCourseDetailActivity {
}
