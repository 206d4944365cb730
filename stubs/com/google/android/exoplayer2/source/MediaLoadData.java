package com.google.android.exoplayer2.source;

/** ExoPlayer stand-in: what a load delivered. */
public final class MediaLoadData {
}
