package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

/** ExoPlayer stand-in: media sources read through the given data source factory. */
public final class DefaultMediaSourceFactory {
    public final DefaultHttpDataSource.Factory dataSourceFactory;

    public DefaultMediaSourceFactory(DefaultHttpDataSource.Factory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
