/*
 * Maps a tile type string to the screen it opens and builds the Intent that starts it.
 */
package com.appx.core.model;

import android.content.Context;
import android.content.Intent;

import com.appx.core.activity.FeedActivity;
import com.appx.core.activity.SplashActivity;
import com.appx.core.activity.StoreActivity;

public enum TileType {
    FEED(FeedActivity.class),
    STORE(StoreActivity.class);

    private final Class<?> screen;

    TileType(Class<?> screen) {
        this.screen = screen;
    }

        /**
         * Matching ignores case, so "feed" opens FeedActivity, while an unknown or null type falls
         * back to SplashActivity. NEW_TASK lets a non-activity Context start it.
         */
        public static Intent getTileActivity(Context context, String tileType) {
        Class<?> screen = SplashActivity.class;
        for (TileType type : values()) {
            if (type.name().equalsIgnoreCase(tileType)) {
                screen = type.screen;
            }
        }
        return new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
