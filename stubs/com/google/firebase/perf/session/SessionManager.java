package com.google.firebase.perf.session;

import android.content.Context;

/** Firebase Performance stand-in: holds the current performance session. */
public final class SessionManager {
    public Context appContext;

    /** Starts collecting for session in context (run off the main thread). */
    public static void b(SessionManager manager, Context context, PerfSession session) {
        manager.appContext = context.getApplicationContext();
    }
}
