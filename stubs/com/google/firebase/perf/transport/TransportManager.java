package com.google.firebase.perf.transport;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.PerfMetric;

import java.util.ArrayDeque;

/** Firebase Performance stand-in: keeps the last 100 metrics handed to it, with the process state. */
public final class TransportManager {
    private static final TransportManager INSTANCE = new TransportManager();
    public final ArrayDeque<PerfMetric> sent = new ArrayDeque<>();

    public static TransportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void d(PerfMetric.Builder builder, ApplicationProcessState state) {
        sent.addLast(builder.b);
        if (sent.size() > 100) {
            sent.removeFirst();
        }
    }
}
