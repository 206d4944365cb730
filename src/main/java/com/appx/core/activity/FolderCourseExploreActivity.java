package com.appx.core.activity;

/** Explore view of a folder course; opened from a type 7 push. */
public class FolderCourseExploreActivity extends CustomAppCompatActivity {
}
