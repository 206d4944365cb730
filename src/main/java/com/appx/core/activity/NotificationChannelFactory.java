package com.appx.core.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The push channel; its id is the one NotificationHandler gives its builder. */
public final class NotificationChannelFactory {
    public static NotificationChannel create() {
        NotificationChannel channel = new NotificationChannel("example_academy_channel", "Notifications", NotificationManager.IMPORTANCE_HIGH);
        channel.setShowBadge(true);
        return channel;
    }
}
