package com.appx.core.activity;

import android.os.Bundle;

import com.appx.core.fragment.FeedFragment;

/** The feed; opened from a type 18 push with the post id. */
public class FeedActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FeedFragment(), "feed").commit();
    }
}
