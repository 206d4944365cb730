package com.google.android.exoplayer2;

/** ExoPlayer stand-in: playback speed. */
public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);
    /**
     * Speed only; pitch is not kept.
     */
    public final float speed;

    public PlaybackParameters(float speed) {
        if (speed <= 0) {
            throw new IllegalArgumentException("speed must be positive");
        }
        this.speed = speed;
    }
}
