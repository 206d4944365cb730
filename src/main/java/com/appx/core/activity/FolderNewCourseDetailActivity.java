package com.appx.core.activity;

/** Detail of a folder course; opened from a type 7 push with its id. */
public class FolderNewCourseDetailActivity extends CustomAppCompatActivity {
}
