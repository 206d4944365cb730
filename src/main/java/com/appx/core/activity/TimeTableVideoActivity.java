package com.appx.core.activity;

/** Time-table videos; opened from a type 10 push. */
public class TimeTableVideoActivity extends CustomAppCompatActivity {
}
