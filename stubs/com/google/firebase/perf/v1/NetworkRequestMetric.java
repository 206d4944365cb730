package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: one network request. */
public final class NetworkRequestMetric {
    public final String url;

    public NetworkRequestMetric(String url) {
        this.url = url;
    }
}
