package com.appx.core.activity;

import android.content.SharedPreferences;

/** Writes one profile value through the session's editor and saves it at once. */
public final class PreferenceWriter {
    public static void putString(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }
}
