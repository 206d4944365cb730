package com.google.android.exoplayer2.decoder;

/** ExoPlayer stand-in: decoder statistics. */
public final class DecoderCounters {
}
