package com.appx.core.activity;

/** The feed; opened from a type 18 push with the post id. */
public class FeedActivity extends CustomAppCompatActivity {
}
