package com.google.android.exoplayer2.video;

/** ExoPlayer stand-in: video width (a). */
public final class VideoSize {
    public final int a;

    public VideoSize(int width) {
        this.a = width;
    }
}
