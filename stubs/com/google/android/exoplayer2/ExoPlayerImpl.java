package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ExoPlayer stand-in: no decoding. Preparing opens the first item through the data source (so its
 * headers go out) and reports ready, or reports the failure to the listeners on the main thread.
 */
final class ExoPlayerImpl extends BasePlayer implements ExoPlayer {
    private final DefaultMediaSourceFactory mediaSourceFactory;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private PlaybackParameters parameters = PlaybackParameters.DEFAULT;
    private volatile int state = STATE_IDLE;
    private volatile boolean released;
    private final DefaultAnalyticsCollector analytics = new DefaultAnalyticsCollector(this);

    ExoPlayerImpl(DefaultMediaSourceFactory mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory;
    }

    /**
     * Only the first item is checked, by a status request or a file lookup; nothing is decoded, so
     * the player stops at ready and never plays or ends.
     */
    @Override
    public void a() {
        if (mediaItems.isEmpty() || released) {
            return;
        }
        String uri = mediaItems.get(0).uri;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            try {
                if (uri.startsWith("http")) {
                    HttpURLConnection connection = mediaSourceFactory.dataSourceFactory.open(uri);
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code >= 400) {
                        throw new IOException("Response code: " + code);
                    }
                } else if (!new File(uri.replace("file://", "")).exists()) {
                    throw new IOException("No such file: " + uri);
                }
                main.post(() -> {
                    setState(STATE_READY);
                    analytics.ready(uri);
                });
            } catch (IOException e) {
                main.post(() -> {
                    setState(STATE_IDLE);
                    PlaybackException error = new PlaybackException("Source error", e, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
                    analytics.failed(error);
                    for (Player.Listener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                });
            }
        }, "player-prepare").start();
    }

    private void setState(int newState) {
        if (released || state == newState) {
            return;
        }
        state = newState;
        for (Player.Listener listener : listeners) {
            listener.onPlaybackStateChanged(newState);
        }
    }

    @Override
    public void addAnalyticsListener(AnalyticsListener listener) {
        analytics.listeners.add(listener);
    }

    @Override
    public void B(Player.Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        this.parameters = parameters;
        analytics.end(26, parameters);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return parameters;
    }

    @Override
    public void release() {
        analytics.end(27, new DecoderCounters());
        analytics.listeners.clear();
        released = true;
        state = STATE_IDLE;
        listeners.clear();
    }
}
