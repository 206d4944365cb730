package guard;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Share-SDK stand-in (crash shield): an object whose code threw once is blocked from then on. */
public final class CrashGuard {
    private static final Set<Object> blocked = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isBlocked(Object owner) {
        return blocked.contains(owner);
    }

    public static void handle(Throwable error, Object owner) {
        blocked.add(owner);
        Log.w("CrashGuard", "blocked " + owner.getClass().getName(), error);
    }
}
