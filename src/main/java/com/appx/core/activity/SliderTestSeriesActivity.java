package com.appx.core.activity;

/** Test series from the home slider; opened from a type 2 push. */
public class SliderTestSeriesActivity extends CustomAppCompatActivity {
}
