package notifycompat;

/** Big-text style: the whole content text shows when the notification is expanded. */
public class NotificationStyle {
}
