package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * ExoPlayer stand-in: analytics events, all no-op by default. f: DRM session error, y: rendered
 * first frame (output), M: video disabled (counters), e: player error.
 */
public interface AnalyticsListener {

    final class EventTime {
    }

    /** The flags of one iteration with the event time of each. */
    final class Events {
        public final SparseArray<EventTime> eventTimes;

        public Events(FlagSet flags, SparseArray<EventTime> eventTimes) {
            this.eventTimes = eventTimes;
        }
    }

    default void onEvents(Player player, Events events) {
    }

    default void f(EventTime eventTime, Exception error) {
    }

    default void onVideoSizeChanged(EventTime eventTime, VideoSize videoSize) {
    }

    default void y(EventTime eventTime, Object output) {
    }

    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters parameters) {
    }

    default void M(EventTime eventTime, DecoderCounters counters) {
    }

    default void e(EventTime eventTime, PlaybackException error) {
    }

    default void onTracksChanged(EventTime eventTime, Tracks tracks) {
    }
}
