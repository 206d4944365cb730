package com.google.android.exoplayer2;

/** ExoPlayer stand-in: the current tracks. */
public final class Tracks {
}
