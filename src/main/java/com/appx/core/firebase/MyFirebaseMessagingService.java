/*
 * A new NotificationHandler is built for each message and given this service, the UserSession
 * instance and the app preferences. The data map is converted to NotificationData through a Gson
 * JSON tree, and its text and description are filled in. The stored list under "NOTIFICATION_LIST"
 * is then loaded and passed with the message to saveNotification, before showNotification runs.
 */
package com.appx.core.firebase;

import android.content.SharedPreferences;

import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import app.notification.NotificationHandler;
import model.NotificationData;
import notificationutils.NotificationListTypeToken;

import java.util.List;

/** The app's push receiver: turns a received message's data into NotificationData, fills in the user's name, saves it and shows it. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // A message with an empty data map is ignored, so nothing is saved or shown for it.
        if (message.getData().isEmpty()) {
            return;
        }
        NotificationHandler handler = new NotificationHandler();
        handler.service = this;
        handler.session = UserSession.getInstance();
        SharedPreferences prefs = AppUtils.getAppPreferences(this);
        handler.prefs = prefs;
        Gson gson = new Gson();
        // The map becomes a JSON object whose keys are matched to NotificationData fields by name.
        NotificationData data = gson.fromJson(gson.toJsonTree(message.getData()), NotificationData.class);
        data.text = handler.fillNameTemplate(data.text);
        data.description = handler.fillNameTemplate(data.description);
        // The "[]" default means the first message starts from an empty stored list.
        List<NotificationData> saved = gson.fromJson(prefs.getString("NOTIFICATION_LIST", "[]"), new NotificationListTypeToken().getType());
        // The message is saved before it is shown.
        handler.saveNotification(data, saved);
        handler.showNotification(data);
    }
}
