package com.appx.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import anr.AnrDetector;
import anr.AnrHandler;
import app.fetch.StateDispatcher;
import app.util.PersistedEvents;
import app.util.SupportUtils;
import backend.Backend;
import com.appx.core.activity.SplashActivity;
import com.google.firebase.perf.transport.TransportManager;
import crash.UncaughtExceptionReporter;
import sdk.AppContextProvider;
import shield.CrashShield;
import tracking.TrackingState;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The report SDK started from the app's launch: crash, shield, error and ANR reports, tracking, persisted events. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ReportsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Report logs are read from and written to this directory under the app's files directory.
     */
    private final File dir = new File(app.getFilesDir(), "instrument");
    private Backend backend;
    private String path;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        // Reports are posted to the package name followed by /instruments, which always gets a
        // success answer here.
        path = app.getPackageName() + "/instruments";
        backend.answer(path, 200, "{\"success\":true}");
        // The ANR, crash-reporter and shield switches are static, so each test starts them off
        // again.
        AnrHandler.started.set(false);
        UncaughtExceptionReporter.instance = null;
        CrashShield.enabled = false;
        dir.mkdirs();
    }

    private void write(String name, String json) throws Exception {
        Files.writeString(new File(dir, name).toPath(), json);
    }

    /**
     * Returns the first report body that contains the quoted key, or null if no report on the path
     * has it.
     */
    private String body(String key) {
        for (Backend.Request r : backend.requests(path)) {
            if (r.body.contains("\"" + key + "\"")) return r.body;
        }
        return null;
    }

    private Set<String> names() {
        Set<String> names = new HashSet<>();
        // ANR logs named with ten or more digits are ignored, so only the files the test wrote are
        // compared.
        for (String n : dir.list()) if (!n.matches("anr_log_[0-9]{10,}\\.json")) names.add(n);
        return names;
    }

    @Test
    public void a_launchSendsEachReportKindAndSwitchesReportingOn() throws Exception {
        // Reports left by earlier tests (ANR logs of a busy main thread, say) are not this launch's.
        for (File f : dir.listFiles()) f.delete();
        // Requests from earlier tests are counted first, so only this launch's reports are
        // checked.
        int before = backend.requests(path).size();
        write("crash_log_1.json", "{\"timestamp\":1,\"callstack\":\"c\"}");
        write("shield_log_1.json", "{\"timestamp\":2,\"callstack\":\"s\"}");
        // shield_log_2 and error_log_3 lack fields that the others have, and they are the only
        // files expected to remain after the launch.
        write("shield_log_2.json", "{\"timestamp\":2}");
        // The two complete error logs have timestamps 5 and 9, and they must arrive in one report
        // with the newer one first.
        write("error_log_1.json", "{\"timestamp\":5,\"error_message\":\"older\"}");
        write("error_log_2.json", "{\"timestamp\":9,\"error_message\":\"newer\"}");
        write("error_log_3.json", "{\"timestamp\":7}");
        write("anr_log_1.json", "{\"timestamp\":3,\"reason\":\"stall\"}");
        List<Throwable> chained = new ArrayList<>();
        // A collecting default handler is installed before launch, so the crash reporter set up
        // later can be shown to pass throwables on to it.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> chained.add(e));
        Collection<Runnable> queue = ((ScheduledThreadPoolExecutor) AnrDetector.executor).getQueue();
        // The executor's queue is snapshotted so that the watcher task scheduled by the launch can
        // be told apart from older tasks.
        Set<Runnable> old = new HashSet<>(queue);

        Robolectric.buildActivity(SplashActivity.class).setup();
        // The test polls up to 100 times 50 ms apart until four reports arrive, then waits 200 ms
        // more so that a fifth one would still break the exact count below.
        for (int i = 0; i < 100 && backend.requests(path).size() < before + 4; i++) Thread.sleep(50);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 4, backend.requests(path).size());
        // The report JSON travels as a string inside the body, so its quotes appear
        // backslash-escaped.
        assertTrue(body("crash_report").contains("\\\"callstack\\\":\\\"c\\\""));
        assertTrue(body("crash_shield").contains("\\\"callstack\\\":\\\"s\\\""));
        assertTrue(body("anr_report").contains("stall"));
        String errors = body("error_reports");
        assertTrue(errors, errors.indexOf("newer") < errors.indexOf("older"));
        // Splitting on "timestamp" gives one more piece than there are entries, so 2 entries means
        // error_log_3 was left out.
        assertEquals(2, errors.split("timestamp").length - 1);
        assertEquals(new HashSet<>(List.of("shield_log_2.json", "error_log_3.json")), names());
        assertTrue(CrashShield.enabled);
        assertTrue(TrackingState.enabled.get());
        assertTrue(AnrHandler.started.get());
        // one ANR watcher however often it is switched on, due again within 500 ms
        new StateDispatcher(0).onCompleted(true);
        Map<Runnable, Long> next = new HashMap<>();
        // The queue is sampled 60 times 10 ms apart, keeping the largest remaining delay of each
        // new task. Exactly one task must appear, due in more than 300 and at most 500 ms.
        for (int i = 0; i < 60; i++, Thread.sleep(10)) for (Runnable r : queue) if (!old.contains(r)) next.merge(r, ((Delayed) r).getDelay(TimeUnit.MILLISECONDS), Math::max);
        assertEquals(1, next.size());
        long due = next.values().iterator().next();
        assertTrue(due + "", due > 300 && due <= 500);

        Thread.UncaughtExceptionHandler reporter = Thread.getDefaultUncaughtExceptionHandler();
        // Running mode 4 again must not put a second handler in place of the one already
        // installed.
        new StateDispatcher(4).onCompleted(true);
        assertSame(reporter, Thread.getDefaultUncaughtExceptionHandler());
        RuntimeException boom = new RuntimeException("boom");
        // The reporter must hand the throwable to the earlier handler and also write a crash log
        // to the directory.
        reporter.uncaughtException(Thread.currentThread(), boom);
        assertEquals(List.of(boom), chained);
        assertTrue(String.join(",", dir.list()).matches(".*crash_log_[0-9]+\\.json.*"));
        assertTrue(new StateDispatcher(0).create(null) instanceof TransportManager);
        new StateDispatcher(0).onResult(List.of());
        // An empty result list is accepted, but a null one throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new StateDispatcher(0).onResult(null));
    }

    @Test
    public void b_unlistableReportDirFailsErrorReportsOnly() throws Exception {
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
        // A plain file replaces the directory, so listing it yields nothing.
        Files.writeString(dir.toPath(), "not a directory");
        // crash reporting (mode 4) copes; error reports (mode 5) fail the start
        assertThrows(NullPointerException.class, () -> AppContextProvider.initialize(app));
        // The crash shield was switched on before the error-report start failed.
        assertTrue(CrashShield.enabled);
    }

    @Test
    public void c_persistedEventsAreReadOnceAndFailuresGiveEmpty() throws Exception {
        AppContextProvider.initialize(app);
        PersistedEvents events = new PersistedEvents();
        events.events.put("key", new ArrayList<>(List.of("purchase")));
        SupportUtils.Companion.savePersistedEvents(events);
        File file = app.getFileStreamPath("AppEventsLogger.persistedevents");
        assertTrue(file.exists());
        // Loading returns the saved events and deletes the file, so a second load comes back
        // empty.
        assertEquals(events.events, SupportUtils.Companion.loadPersistedEvents().events);
        assertFalse(file.exists());
        assertTrue(SupportUtils.Companion.loadPersistedEvents().events.isEmpty());
        // An unreadable file also gives empty events and is deleted.
        Files.writeString(file.toPath(), "garbage");
        assertTrue(SupportUtils.Companion.loadPersistedEvents().events.isEmpty());
        assertFalse(file.exists());
    }

    @Test
    public void d_trackingOffAutoLogOffAndCrashingTrackingIsLeftAlone() throws Exception {
        // Tracking is turned off in the feature preferences and auto-logging in the settings, both
        // before the launch.
        app.getSharedPreferences("sdk_features", 0).edit().putBoolean("Tracking", false).commit();
        app.getSharedPreferences("sdk_settings", 0).edit().putBoolean("auto_log_enabled", false).commit();
        write("shield_log_5.json", "{\"timestamp\":2,\"callstack\":\"s\"}");
        TrackingState.enabled.set(true);
        int before = backend.requests(path).size();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Thread.sleep(300);
        assertFalse(TrackingState.enabled.get());
        assertTrue(CrashShield.enabled);
        // With auto-logging off, nothing is sent and the shield log stays on disk.
        assertEquals(before, backend.requests(path).size());
        assertTrue(new File(dir, "shield_log_5.json").exists());

        // A throwable is handled for the tracking class, and a later mode 2 start must still leave
        // tracking off.
        CrashShield.handleThrowable(new RuntimeException(), TrackingState.class);
        new StateDispatcher(2).onCompleted(true);
        assertFalse(TrackingState.enabled.get());
    }
}
