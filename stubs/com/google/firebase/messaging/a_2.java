// Stand-in for the Firebase Cloud Messaging notification-channel helper.
package com.google.firebase.messaging;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

/** Notification-channel helpers of the messaging SDK (stand-in for the minified class). */
public final class a_2 {
    public static final String MARKETING_CHANNEL_ID = "marketing_channel";

    /** True when the platform has notification channels (API 26+). */
    public static boolean n() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Prepares a push channel: badge, lights and vibration on. */
    public static void q(NotificationChannel channel) {
        channel.setShowBadge(true);
        channel.enableLights(true);
        channel.enableVibration(true);
    }

    /** The channel of marketing reminders. */
    public static NotificationChannel x() {
        NotificationChannel channel = new NotificationChannel(MARKETING_CHANNEL_ID, "Offers", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("Course offers and reminders");
        return channel;
    }

    /** The channel with id "2" used for the welcome notification after sign-up. */
    public static NotificationChannel C() {
        NotificationChannel channel = new NotificationChannel("2", "Welcome", NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription("Welcome messages");
        return channel;
    }
}
