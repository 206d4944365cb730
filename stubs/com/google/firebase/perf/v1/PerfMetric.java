package com.google.firebase.perf.v1;

/** Firebase Performance stand-in: one metric (gauge, trace or network) ready for the transport. */
public final class PerfMetric {
    public GaugeMetric gaugeMetric;
    public TraceMetric traceMetric;
    public NetworkRequestMetric networkRequestMetric;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static void N(PerfMetric metric, GaugeMetric gauge) {
        metric.gaugeMetric = gauge;
    }

    public static void O(PerfMetric metric, TraceMetric trace) {
        metric.traceMetric = trace;
    }

    public static void P(PerfMetric metric, NetworkRequestMetric request) {
        metric.networkRequestMetric = request;
    }

    /** Builds a metric in b; r() starts a fresh copy so a built metric is never changed. */
    public static final class Builder {
        public PerfMetric b = new PerfMetric();

        public void r() {
            PerfMetric copy = new PerfMetric();
            copy.gaugeMetric = b.gaugeMetric;
            copy.traceMetric = b.traceMetric;
            copy.networkRequestMetric = b.networkRequestMetric;
            b = copy;
        }
    }
}
