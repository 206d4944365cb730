package com.appx.core.activity;

/** Course from the home slider; opened from a type 1 push. */
public class SliderCourseActivity extends CustomAppCompatActivity {
}
