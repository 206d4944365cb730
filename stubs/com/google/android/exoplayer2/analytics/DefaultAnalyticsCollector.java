package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

/** ExoPlayer stand-in: collects the event time of each event flag (e). */
public final class DefaultAnalyticsCollector {
    public final SparseArray<AnalyticsListener.EventTime> e = new SparseArray<>();
}
