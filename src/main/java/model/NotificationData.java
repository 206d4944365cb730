/*
 * Holds the public, mutable fields of one app notification. Equality and hashing use only id,
 * timestamp and text, so two entries that agree on those count as equal even when titles or URLs
 * differ. Changing those three fields while the object sits in a hash set breaks lookup.
 */
package model;

import java.util.Objects;

public class NotificationData {
    public int id;
    public String type;
    public String itemId;
    public String url;
    public String title;
    public String text;
    public String description;
    public String target;
    public String tileType;
    public String courseId;
    public String isFolder;
    public String roomId;
    public String ytFlag;
    public String datetime;
    public String doubt;
    public String examId;
    public int doubtStatus;
    public String imageUrl;
    public String phone;
    public boolean ongoing;
    public boolean showButton;
    public long timestamp;

    @Override
    public boolean equals(Object other) {
        return other instanceof NotificationData && id == ((NotificationData) other).id
                && timestamp == ((NotificationData) other).timestamp && Objects.equals(text, ((NotificationData) other).text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, timestamp, text);
    }
}
