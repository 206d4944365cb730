package com.google.firebase.perf.network;

import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;

import java.net.URLConnection;

/** Firebase Performance stand-in: records a network metric for the connection and returns it unchanged. */
public final class FirebasePerfUrlConnection {
    /**
     * Unlike the Firebase SDK, which wraps the connection to time the request, this records only
     * the URL, before any request.
     */
    public static Object instrument(URLConnection connection) {
        PerfMetric.Builder builder = PerfMetric.newBuilder();
        builder.r();
        PerfMetric.P(builder.b, new NetworkRequestMetric(connection.getURL().toString()));
        TransportManager.getInstance().d(builder, ApplicationProcessState.FOREGROUND);
        return connection;
    }
}
