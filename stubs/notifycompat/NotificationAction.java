package notifycompat;

import android.app.PendingIntent;

/** A button of a notification. */
public class NotificationAction {
    /**
     * Only icon, title and intent are kept, unlike NotificationCompat.Action, which also carries
     * extras, remote inputs and flags.
     */
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;

    public NotificationAction(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }
}
