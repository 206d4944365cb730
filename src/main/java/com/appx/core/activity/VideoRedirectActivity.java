package com.appx.core.activity;

/** Resolves a pushed video (itemId, courseId, isFolderwise, ytFlag); opened from types 27 and 28. */
public class VideoRedirectActivity extends CustomAppCompatActivity {
}
