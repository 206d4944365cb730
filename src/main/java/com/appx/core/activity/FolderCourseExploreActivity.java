package com.appx.core.activity;

/** Explore view of a folder course; opened from a type 7 push, it lists the courses stacked under it. */
public class FolderCourseExploreActivity extends FolderNewCourseDetailActivity {
}
