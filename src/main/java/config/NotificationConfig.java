package config;

import android.content.Context;

/** Where download notifications go: the app context and the channel they are posted on. */
public class NotificationConfig {
    public final Context context;
    public final String channelId;

    public NotificationConfig(Context context, String channelId) {
        this.context = context.getApplicationContext();
        this.channelId = channelId;
    }
}
