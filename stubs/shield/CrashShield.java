package shield;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import instrument.InstrumentFiles;

/**
 * Report SDK internals: an SDK object that threw is switched off for the rest of the run instead
 * of crashing the app; while enabled, each such throw is kept as a "shield_log_<time>.json" report.
 */
public final class CrashShield {
    public static volatile boolean enabled;
    private static final Set<Object> crashing = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    public static boolean isObjectCrashing(Object o) {
        return crashing.contains(o);
    }

    public static void handleThrowable(Throwable th, Object o) {
        crashing.add(o);
        if (!enabled) {
            return;
        }
        long now = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", now / 1000L);
            json.put("reason", String.valueOf(th));
            json.put("callstack", android.util.Log.getStackTraceString(th));
        } catch (JSONException e) {
            return;
        }
        InstrumentFiles.writeJson("shield_log_" + now + ".json", json);
    }
}
