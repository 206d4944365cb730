package com.google.android.exoplayer2;

/** ExoPlayer stand-in: a media format. */
public final class Format {
}
