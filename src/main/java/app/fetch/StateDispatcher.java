/*
 * Bundles three callback roles behind one mode value: a download-result callback, a Firebase
 * component factory, and a feature callback whose mode picks what to start. onCompleted with mode
 * 2 sets tracking to the given flag, mode 4 sets up crash reporting, mode 5 uploads stored error
 * reports, and any other mode starts ANR detection; all but mode 2 do nothing when the flag is
 * false. Mode 2 and the default path wrap their work in CrashShield checks, so throwables there go
 * to CrashShield.handleThrowable instead of propagating.
 */
package app.fetch;

import com.appx.core.fragment.PostRequestBuilder;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.perf.FirebasePerfRegistrar;

import anr.AnrDetector;
import anr.AnrHandler;
import crash.UncaughtExceptionReporter;
import errors.ErrorReport;
import fetchcore.ResultCallback;
import instrument.InstrumentFiles;
import logging.AppLogger;
import reports.ReportData;
import sdk.AppContextProvider;
import sdk.RequestBatch;
import sdk.RequestBatchTask;
import sdk.RequestCallback;
import sdk.RequestConstants;
import sdk.UserSettings;
import shield.CrashShield;
import sorting.ReportComparator;
import tracking.TrackingState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import features.Feature;
import features.FeatureCallback;
import features.FeatureGate;
import features.PendingReports;
import features.StreamUtils;

public final class StateDispatcher implements ResultCallback, ComponentFactory, FeatureCallback {
    /**
     * Does nothing when disabled. Under the reporter lock it first sends pending reports when
     * auto-logging is on, then installs the uncaught-exception reporter at most once, passing it
     * the previous default handler.
     */
    private final void setupCrashReporting(boolean enabled) {
        if (enabled) {
            synchronized (UncaughtExceptionReporter.LOCK) {
                AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                if (UserSettings.isAutoLogEnabled()) {
                    PendingReports.sendAll();
                }
                // Install the reporter once, chaining to the previous default handler
                if (UncaughtExceptionReporter.instance == null) {
                    Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionReporter.instance = new UncaughtExceptionReporter(Thread.getDefaultUncaughtExceptionHandler()));
                }
            }
            FeatureGate featureGate = FeatureGate.INSTANCE;
            // The instrument upload below runs only with the CrashShield feature on, and
            // CrashShield.enabled is set afterwards whether or not anything was sent.
            if (FeatureGate.isEnabled(Feature.CrashShield)) {
                com.bumptech.glide.d_2.a = true;
                if (UserSettings.isAutoLogEnabled() && !StreamUtils.isRestricted()) {
                    File reportDir = InstrumentFiles.getReportDirectory();
                    File[] files;
                    // A missing directory and a null listing both become an empty array, so the
                    // loop then runs zero times.
                    if (reportDir == null) {
                        files = new File[0];
                    } else {
                        files = reportDir.listFiles(new com.google.firebase.crashlytics.internal.common.a_2(9));
                        if (files == null) {
                            files = new File[0];
                        }
                    }
                    ArrayList requests = new ArrayList<>();
                    int length = files.length;
                    int fileIndex = 0;
                    while (fileIndex < length) {
                        File file = files[fileIndex];
                        fileIndex++;
                        ReportData report = com.bumptech.glide.e_2.q(file);
                        // Only valid reports become requests; a JSONException while building the
                        // body skips that file without any log.
                        if (report.isValid()) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("crash_shield", report.toString());
                                String tag = RequestConstants.TAG;
                                // The POST path is the application id followed by /instruments, so
                                // for id 123 it is 123/instruments, and each request passes its
                                // report to RequestCallback.
                                requests.add(PostRequestBuilder.newPostRequest(null,
                                        String.format("%s/instruments", Arrays.copyOf(new Object[]{AppContextProvider.getApplicationId()}, 1)),
                                        jsonObject, new RequestCallback(report, 1)));
                            } catch (JSONException e) {}
                        }
                    }
                    // No batch is built when no file qualified; otherwise all requests run
                    // together on the app executor.
                    if (!requests.isEmpty()) {
                        RequestBatch batch = new RequestBatch(requests);
                        String tag = RequestConstants.TAG;
                        features.Validation.requireNotEmpty(batch);
                        new RequestBatchTask(batch).executeOnExecutor(AppContextProvider.getExecutor(), new Void[0]);
                    }
                }
                CrashShield.enabled = true;
            }
            FeatureGate threadCheckGate = FeatureGate.INSTANCE;
            FeatureGate.isEnabled(Feature.ThreadCheck);
        }
    }

    @Override
    public void onResult(Object obj) {
        // Throws when called with null, and the cast requires a List.
        List downloads = (List) obj;
        Intrinsics.checkNotNullParameter(downloads, "downloads");
        downloads.isEmpty();
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebasePerfRegistrar.a(componentContainer);
    }

    @Override
    public void onCompleted(boolean enabled) {
        int i = 0;
        switch (this.mode) {
            // Mode 2 writes the flag into TrackingState.enabled, skipping the write while
            // CrashShield reports TrackingState as crashing.
            case 2:
                if (enabled) {
                    TrackingState trackingState = TrackingState.INSTANCE;
                    if (!CrashShield.isObjectCrashing(TrackingState.class)) {
                        try {
                            TrackingState.enabled.set(true);
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, TrackingState.class);
                        }
                    }
                } else {
                    TrackingState trackingState = TrackingState.INSTANCE;
                    if (!CrashShield.isObjectCrashing(TrackingState.class)) {
                        try {
                            TrackingState.enabled.set(false);
                        } catch (Throwable th) {
                            CrashShield.handleThrowable(th, TrackingState.class);
                        }
                    }
                }
                return;
            case 4:
                setupCrashReporting(enabled);
                return;
            // Mode 5 reads each report file's JSON, keeps those with both fields set, sorts them
            // and uploads them under error_reports.
            case 5:
                if (enabled) {
                    AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                    if (UserSettings.isAutoLogEnabled() && !StreamUtils.isRestricted()) {
                        File reportDir = InstrumentFiles.getReportDirectory();
                        File[] files;
                        if (reportDir == null) {
                            files = new File[0];
                        } else {
                            files = reportDir.listFiles(new com.google.firebase.crashlytics.internal.common.a_2(10));
                            // Here a null listing throws NullPointerException rather than becoming
                            // an empty array as in setupCrashReporting.
                            Intrinsics.checkNotNullExpressionValue(files,
                                    "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList reports = new ArrayList<>();
                        int length = files.length;
                        int fileIndex = 0;
                        while (fileIndex < length) {
                            File file = files[fileIndex];
                            fileIndex++;
                            Intrinsics.checkNotNullParameter(file, "file");
                            ErrorReport report = new ErrorReport();
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "file.name");
                            report.filename = name;
                            JSONObject jsonObject = InstrumentFiles.readJson(name);
                            // Once the JSON is read, a missing timestamp becomes 0 while a missing
                            // error_message stays null, so that report is dropped below.
                            if (jsonObject != null) {
                                report.timestamp = jsonObject.optLong("timestamp", 0L);
                                report.errorMessage = jsonObject.optString("error_message", null);
                            }
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report);
                            }
                        }
                        // Sorting happens before the cap, so with 1500 kept reports the first 1000
                        // in comparator order are sent.
                        CollectionsKt.sortWith(reports, new ReportComparator(10));
                        // Send at most 1000 reports
                        JSONArray jsonArray = new JSONArray();
                        for (; i < reports.size() && i < 1000; i++) {
                            jsonArray.put(reports.get(i));
                        }
                        // The callback gets the full reports list, including any reports beyond
                        // the cap.
                        InstrumentFiles.sendReports("error_reports", jsonArray, new RequestCallback(reports, 2));
                    }
                }
                return;
            default:
                if (enabled) {
                    AtomicBoolean started = AnrHandler.started;
                    Class<AnrHandler> handlerClass = AnrHandler.class;
                    // The class monitor together with getAndSet means start-up runs once even with
                    // concurrent callers; later calls return without doing anything.
                    synchronized (handlerClass) {
                        if (!CrashShield.isObjectCrashing(handlerClass)) {
                            try {
                                // Start only once
                                if (!AnrHandler.started.getAndSet(true)) {
                                    AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                                    if (UserSettings.isAutoLogEnabled()) {
                                        AnrHandler.sendAnrReports();
                                    }
                                    int uid = AnrDetector.uid;
                                    if (!CrashShield.isObjectCrashing(AnrDetector.class)) {
                                        try {
                                            // Runs AnrDetector.task at a fixed 500 ms rate,
                                            // starting immediately.
                                            AnrDetector.executor.scheduleAtFixedRate(AnrDetector.task, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            CrashShield.handleThrowable(th, AnrDetector.class);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                CrashShield.handleThrowable(th, handlerClass);
                            }
                        }
                    }
                }
                return;
        }
    }

    public StateDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Read only by onCompleted; onResult, create and logBillingResult ignore it.
     */
    public final int mode;

    /**
     * Rejects a null result or string, then calls AppLogger.log() with no arguments.
     */
    public static void logBillingResult(com.android.billingclient.api.d_2 billingResult, String str) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(str, "<unused var>");
        String.valueOf(billingResult.a);
        AppLogger.log();
    }
}
