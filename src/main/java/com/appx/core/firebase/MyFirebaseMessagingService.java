package com.appx.core.firebase;

import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import app.notification.NotificationHandler;
import model.NotificationData;

/** The app's push receiver: turns a received message's data into NotificationData and shows it. */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message.getData().isEmpty()) {
            return;
        }
        NotificationHandler handler = new NotificationHandler();
        handler.service = this;
        handler.session = UserSession.getInstance();
        handler.prefs = AppUtils.getAppPreferences(this);
        Gson gson = new Gson();
        handler.showNotification(gson.fromJson(gson.toJsonTree(message.getData()), NotificationData.class));
    }
}
