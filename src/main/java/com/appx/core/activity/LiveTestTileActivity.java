package com.appx.core.activity;

/** Live tests; opened from a type 29 push. */
public class LiveTestTileActivity extends CustomAppCompatActivity {
}
