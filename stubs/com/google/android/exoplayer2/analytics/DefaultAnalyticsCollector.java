package com.google.android.exoplayer2.analytics;

import android.util.SparseArray;

import app.auth.ui.CallbackDispatcher;
import app.auth.ui.DispatchTask;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;

/** ExoPlayer stand-in: flags each event of an iteration with its time (e); all but formats go to the listeners. */
public final class DefaultAnalyticsCollector implements AudioRendererEventListener, VideoRendererEventListener, DrmSessionEventListener, MediaSourceEventListener {
    public final SparseArray<AnalyticsListener.EventTime> e = new SparseArray<>();
    public final ArrayList<AnalyticsListener> listeners = new ArrayList<>();
    private final Player player;
    private FlagSet flags = new FlagSet();

    public DefaultAnalyticsCollector(Player player) {
        this.player = player;
    }

    /**
     * Event times carry no clock or position data here; a later event with the same flag replaces
     * the earlier time.
     */
    private AnalyticsListener.EventTime time(int flag) {
        flags.flags.put(flag, true);
        e.put(flag, new AnalyticsListener.EventTime());
        return e.get(flag);
    }

    private void send(int type, Object arg) {
        AnalyticsListener.EventTime time = time(type);
        for (AnalyticsListener listener : listeners) {
            new CallbackDispatcher(type, time, arg).invoke(listener);
        }
    }

    /** Sends the iteration's last event, then all its events at once. */
    public void end(int type, Object arg) {
        // onEvents fires only from end(), that is on ready, failure, speed change and release, not
        // after every player iteration as in the library.
        send(type, arg);
        for (AnalyticsListener listener : listeners) {
            new CallbackDispatcher(0, this, player).g(listener, flags);
        }
        flags = new FlagSet();
        e.clear();
    }

    /** Stands for decoding the first frames of uri. */
    public void ready(String uri) {
        new DispatchTask(new MediaSourceEventListener.EventDispatcher(0, uri), this, new MediaLoadData(), 19).run();
        new DispatchTask(new AudioRendererEventListener.EventDispatcher(this), new Format(), new DecoderReuseEvaluation(), 17).run();
        new DispatchTask(new VideoRendererEventListener.EventDispatcher(this), new Format(), new DecoderReuseEvaluation(), 20).run();
        send(22, new Tracks());
        send(24, new VideoSize(0));
        end(25, uri);
    }

    /** With no DRM here, a failed open is also the DRM session's error. */
    public void failed(PlaybackException error) {
        new DispatchTask(new DrmSessionEventListener.EventDispatcher(0, null), this, error, 18).run();
        end(28, error);
    }

    /**
     * Unlike the library, format changes and load events are only flagged for onEvents, not sent
     * to listeners one by one.
     */
    @Override
    public void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
        time(17);
    }

    @Override
    public void onVideoInputFormatChanged(Format format, DecoderReuseEvaluation evaluation) {
        time(20);
    }

    @Override
    public void e(int windowIndex, Object mediaPeriodId, MediaLoadData mediaLoadData) {
        time(19);
    }

    @Override
    public void onDrmSessionManagerError(int windowIndex, Object mediaPeriodId, Exception error) {
        send(23, error);
    }
}
