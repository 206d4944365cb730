package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: a named trace. */
public final class TraceMetric {
    public TraceMetric(String name) {
    }
}
