package com.google.android.exoplayer2.source;

/** ExoPlayer stand-in: media source events (e is the downstream-format-changed event). */
public interface MediaSourceEventListener {
    void e(int windowIndex, Object mediaPeriodId, MediaLoadData mediaLoadData);

    /** The window and period the events belong to. */
    final class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;

        public EventDispatcher(int windowIndex, Object mediaPeriodId) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }
    }
}
