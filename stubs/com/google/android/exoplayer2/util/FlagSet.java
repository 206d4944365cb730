package com.google.android.exoplayer2.util;

import android.util.SparseBooleanArray;

/** ExoPlayer stand-in: a set of event flags. */
public final class FlagSet {
    public final SparseBooleanArray flags = new SparseBooleanArray();
}
