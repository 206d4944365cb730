package features;

import com.appx.core.fragment.PostRequestBuilder;
import com.google.firebase.crashlytics.internal.common.a_2;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import instrument.InstrumentFiles;
import reports.ReportData;
import sdk.AppContextProvider;
import sdk.RequestBatch;
import sdk.RequestBatchTask;
import sdk.RequestCallback;

/** Report SDK internals: uploads the crash reports left by earlier runs, one request per file. */
public final class PendingReports {
    public static void sendAll() {
        send(new a_2(0), "crash_report");
    }

    /** Each valid report file becomes {key: report}; a sent file is deleted by its callback. */
    public static void send(FilenameFilter filter, String key) {
        File dir = InstrumentFiles.getReportDirectory();
        File[] files = dir == null ? null : dir.listFiles(filter);
        if (files == null) {
            return;
        }
        List<PostRequestBuilder> requests = new ArrayList<>();
        for (File file : files) {
            ReportData report = new ReportData(file.getName(), InstrumentFiles.readJson(file.getName()));
            if (!report.isValid()) {
                continue;
            }
            try {
                JSONObject body = new JSONObject().put(key, report.toString());
                requests.add(PostRequestBuilder.newPostRequest(null, AppContextProvider.getApplicationId() + "/instruments", body, new RequestCallback(report, 1)));
            } catch (JSONException ignored) {
                // this report only is skipped
            }
        }
        if (!requests.isEmpty()) {
            new RequestBatchTask(new RequestBatch(requests)).executeOnExecutor(AppContextProvider.getExecutor());
        }
    }
}
