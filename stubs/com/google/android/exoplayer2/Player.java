package com.google.android.exoplayer2;

/** ExoPlayer stand-in: the player interface the app drives (prepare is a(), addListener is B()). */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;

    /** Player events; every method has a no-op default. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }

    void a();

    void B(Listener listener);

    void setPlaybackParameters(PlaybackParameters parameters);

    PlaybackParameters getPlaybackParameters();

    void release();
}
