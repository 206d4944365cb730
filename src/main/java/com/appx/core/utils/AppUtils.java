/*
 * Static helpers: null-and-blank checks, string resource lookups, word capitalising, two
 * SharedPreferences accessors, the API service getter and a date parser. Helpers that take no
 * Context reach the running Application through getContext, so they need the app process to be up.
 * Several methods are plain aliases: isStringEmpty and isTextEmpty of isEmpty, isEmptyList of
 * isListEmpty, getStringResource of getString, and formatName of formatForDisplay.
 */
package com.appx.core.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import app.net.AppComponent;
import app.net.ApiService;

/** Small helpers used across the app. */
public final class AppUtils {
    /**
     * Calls the static ActivityThread.currentApplication through reflection, so no Context has to
     * be passed in. Any reflection failure, including an exception thrown inside the call, becomes
     * an IllegalStateException.
     */
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }

    /**
     * Unlike isEmpty, this does not trim: " " counts as not empty here but as empty there.
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean isNullOrEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isStringEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isTextEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(List list) {
        return isListEmpty(list);
    }

    public static String getString(int resId) {
        return getContext().getString(resId);
    }

    public static String getStringResource(int resId) {
        return getString(resId);
    }

    public static String formatString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    /** Each word starts with a capital letter, e.g. "asha rao" gives "Asha Rao". */
    public static String formatForDisplay(String text) {
        if (isEmpty(text)) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Trimming first and splitting on whitespace runs makes every word non-empty, so charAt(0)
        // cannot fail. For example, "  hELLO   world " gives "Hello World", with inner spacing
        // collapsed to one space.
        for (String word : text.trim().split("\\s+")) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1).toLowerCase());
        }
        return out.toString();
    }

    public static String formatName(String name) {
        return formatForDisplay(name);
    }

    /** True when the link names the app package kept in string 2132018878. */
    public static boolean isExternalAppUrl(String url) {
        return !isEmpty(url) && url.contains(getStringResource(2132018878));
    }

    public static boolean isTestSeriesEnabled() {
        // Reads from the app_preferences file, not the default preferences that getPreferences
        // returns; a missing key gives false.
        return getAppPreferences(getContext()).getBoolean("TEST_SERIES_ENABLED", false);
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static ApiService getApi() {
        return AppComponent.getInstance().getService();
    }

    /**
     * A numeric zone offset such as "+05:30", which the "z" pattern does not read, is read as
     * "GMT+05:30". An unreadable date gives 0.
     */
    public static long parseDateToMillis(String text, SimpleDateFormat format) {
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            try {
                // Only a space followed by a ±hh:mm offset at the very end is rewritten, so "10:00
                // +05:30" becomes "10:00 GMT+05:30". An offset like +0530 is left as it is, so the
                // retry fails the same way and gives 0.
                return format.parse(text.replaceFirst(" ([+-]\\d{2}:\\d{2})$", " GMT$1")).getTime();
            } catch (ParseException again) {
                return 0L;
            }
        }
    }
}
