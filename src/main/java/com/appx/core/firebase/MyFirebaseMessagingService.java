package com.appx.core.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.notification.NotificationHandler;
import model.NotificationData;

/**
 * The app's push receiver. Stands in for the Firebase messaging service: a push arrives as an
 * intent whose string extras are the message's data fields (id, type, text, description, ...).
 */
public class MyFirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null && !extras.isEmpty()) {
            JsonObject data = new JsonObject();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    data.addProperty(key, String.valueOf(value));
                }
            }
            NotificationHandler handler = new NotificationHandler();
            handler.service = this;
            handler.session = UserSession.getInstance();
            handler.prefs = AppUtils.getAppPreferences(this);
            handler.showNotification(new Gson().fromJson(data, NotificationData.class));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
