package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Firebase transport stand-in: the uploader with its event store (c) and its health metrics (i). */
public final class Uploader {
    public final EventStore c = new EventStore();
    public final MetricsStore i = new MetricsStore();

    /** Events waiting for upload; n() removes the ones that were sent. */
    public static final class EventStore {
        public final List<Object> pending = new ArrayList<>();

        public synchronized void n(Iterable<?> sent) {
            for (Object event : sent) {
                pending.remove(event);
            }
        }
    }

    /** Counts of dropped events per source and reason; e() adds to them. */
    public static final class MetricsStore {
        public final Map<String, Long> dropped = new HashMap<>();

        public synchronized void e(long count, LogEventDropped.Reason reason, String logSource) {
            dropped.merge(logSource + "/" + reason.name(), count, Long::sum);
        }
    }
}
