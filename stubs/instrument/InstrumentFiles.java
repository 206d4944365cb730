package instrument;

import com.appx.core.fragment.PostRequestBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.AppContextProvider;
import sdk.RequestBatch;
import sdk.RequestBatchTask;
import sdk.RequestCallback;

/** Report SDK internals: report files (JSON) under the app's files dir, "instrument" folder. */
public final class InstrumentFiles {
    public static File getReportDirectory() {
        File dir = new File(AppContextProvider.getApplicationContext().getFilesDir(), "instrument");
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** Null when the file is missing or not JSON. */
    public static JSONObject readJson(String name) {
        File dir = getReportDirectory();
        if (dir == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static void writeJson(String name, JSONObject json) {
        File dir = getReportDirectory();
        if (dir == null) {
            return;
        }
        try {
            Files.write(new File(dir, name).toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // a report that cannot be written is lost, as the crash itself goes on
        }
    }

    /** Posts {key: reports} to "<application id>/instruments" in the background. */
    public static void sendReports(String key, JSONArray reports, RequestCallback callback) {
        if (reports.length() == 0) {
            return;
        }
        JSONObject body = new JSONObject();
        try {
            body.put(key, reports.toString());
        } catch (JSONException e) {
            return;
        }
        PostRequestBuilder request = PostRequestBuilder.newPostRequest(null, AppContextProvider.getApplicationId() + "/instruments", body, callback);
        new RequestBatchTask(new RequestBatch(Collections.singletonList(request))).executeOnExecutor(AppContextProvider.getExecutor());
    }
}
