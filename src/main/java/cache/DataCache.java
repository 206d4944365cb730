package cache;

/** Cache helper handed out lazily by NotificationHandler.getHelper. */
public final class DataCache {
}
