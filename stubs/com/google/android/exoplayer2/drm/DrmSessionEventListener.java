package com.google.android.exoplayer2.drm;

/** ExoPlayer stand-in: DRM session events. */
public interface DrmSessionEventListener {
    void onDrmSessionManagerError(int windowIndex, Object mediaPeriodId, Exception error);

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
