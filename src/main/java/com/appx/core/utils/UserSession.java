/*
 * Reads and writes the signed-in user's values in a private preferences file through one shared
 * Editor. The first instance constructed becomes the static instance, and getInstance builds one
 * from the running Application when none exists yet.
 */
package com.appx.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's details, kept in the "user_session" preferences. */
public class UserSession {
    public static UserSession instance;
    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public UserSession(Context context) {
        // Keeps the application context when there is one, so the session does not hold on to an
        // activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.preferences = this.context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
        // Later constructions do not replace the static instance, so getInstance keeps returning
        // the first one.
        if (instance == null) {
            instance = this;
        }
    }

    public static synchronized UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession(AppUtils.getContext());
        }
        return instance;
    }

    /** "-2" while nobody is signed in. */
    public String getUserId() {
        return preferences.getString("userid", "-2");
    }

    /** Empty while nobody is signed in. */
    public String getToken() {
        return preferences.getString("token", "");
    }

    public String userId() {
        return getUserId();
    }

    public String userName() {
        return getName();
    }

    public String getName() {
        return preferences.getString("name", "");
    }

    public String getPhone() {
        return preferences.getString("phone", "");
    }

    public String getEmail() {
        return preferences.getString("email", "");
    }

    public boolean isLoggedIn() {
        // Both checks must pass: a whitespace-only token or the default user id means signed out.
        return !AppUtils.isEmpty(getToken()) && !"-2".equals(getUserId());
    }

    public void setState(String state) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        editor.putString("state", state).apply();
    }

    public void setInfoOne(String info) {
        editor.putString("info_1", info).apply();
    }

    public String getPreferredValue() {
        return getName();
    }

    /** Shown when there is no name: the phone number. */
    public String getFallbackValue() {
        return getPhone();
    }
}
