package com.appx.core.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * Resolves a pushed video (itemId, courseId, isFolderwise, ytFlag) opened from types 27 and 28: the
 * item plays in the YouTube player when ytFlag is "1", else in ExoPlayer.
 */
public class VideoRedirectActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> player = "1".equals(getIntent().getStringExtra("ytFlag")) ? YoutubePlayer2Activity.class : CustomExoPlayerActivity.class;
        startActivity(new Intent(this, player).putExtra("url", getIntent().getStringExtra("itemId")));
        finish();
    }
}
