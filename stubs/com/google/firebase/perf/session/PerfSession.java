package com.google.firebase.perf.session;

/** Firebase Performance stand-in: one performance session. */
public final class PerfSession {
}
