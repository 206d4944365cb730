package com.google.firebase.perf.session;

import java.util.UUID;

/** Firebase Performance stand-in: one performance session. */
public final class PerfSession {
    public final String sessionId = UUID.randomUUID().toString();
}
