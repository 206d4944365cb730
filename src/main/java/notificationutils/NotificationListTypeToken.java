package notificationutils;

import com.google.gson.reflect.TypeToken;

import model.NotificationData;

import java.util.List;

/** Gson type of the stored notification list. */
public class NotificationListTypeToken extends TypeToken<List<NotificationData>> {
}
