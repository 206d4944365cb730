package anr;

import com.google.firebase.crashlytics.internal.common.a_2;

import java.util.concurrent.atomic.AtomicBoolean;

import features.PendingReports;

/** Report SDK internals: ANR reporting, started once; uploads the ANR reports of earlier runs. */
public final class AnrHandler {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static void sendAnrReports() {
        PendingReports.send(new a_2(11), "anr_report");
    }
}
