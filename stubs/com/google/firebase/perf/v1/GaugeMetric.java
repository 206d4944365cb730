package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: a gauge sample of a session. */
public final class GaugeMetric {
    public GaugeMetric(String sessionId) {
    }
}
