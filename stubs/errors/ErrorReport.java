package errors;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import instrument.InstrumentFiles;

/** Report SDK internals: a handled error kept as "error_log_<time>.json" until it is sent. */
public final class ErrorReport {
    public String filename;
    public Long timestamp;
    public String errorMessage;

    public static void save(String message) {
        long now = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", now / 1000L);
            json.put("error_message", message == null ? "" : message);
        } catch (JSONException e) {
            return;
        }
        InstrumentFiles.writeJson("error_log_" + now + ".json", json);
    }

    public void clear() {
        File dir = InstrumentFiles.getReportDirectory();
        if (dir != null && filename != null) {
            new File(dir, filename).delete();
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("timestamp", timestamp);
            json.put("error_message", errorMessage);
        } catch (JSONException ignored) {
            // both values are plain
        }
        return json.toString();
    }
}
