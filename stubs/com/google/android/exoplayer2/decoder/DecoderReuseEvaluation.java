package com.google.android.exoplayer2.decoder;

/** ExoPlayer stand-in: whether a decoder can be reused. */
public final class DecoderReuseEvaluation {
}
