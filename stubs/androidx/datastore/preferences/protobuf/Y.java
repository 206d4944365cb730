package androidx.datastore.preferences.protobuf;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for a shared minified helper class (string building, preference removal, view state). */
public final class Y {
    /** Appends suffix to the number, e.g. (500, " Byte") gives "500 Byte". */
    public static String i(long value, String suffix) {
        return value + suffix;
    }

    /** Removes the key from the preferences. */
    public static void t(SharedPreferences preferences, String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Applies a fragment operation's final state to its view: j0_2.REMOVED takes it out of its
     * parent, VISIBLE/INVISIBLE/GONE set that visibility.
     */
    public static void a(int finalState, View view) {
        if (view == null) {
            return;
        }
        if (finalState == androidx.fragment.app.j0_2.REMOVED) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view.setVisibility(finalState);
        }
    }
}
