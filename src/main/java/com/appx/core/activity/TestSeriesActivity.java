package com.appx.core.activity;

/** Test series list; opened from a type 25 push when test series are on. */
public class TestSeriesActivity extends CustomAppCompatActivity {
}
