package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: a gauge sample of a session. */
public final class GaugeMetric {
    public final String sessionId;

    public GaugeMetric(String sessionId) {
        this.sessionId = sessionId;
    }
}
