package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: one network request. */
public final class NetworkRequestMetric {
    public NetworkRequestMetric(String url) {
    }
}
