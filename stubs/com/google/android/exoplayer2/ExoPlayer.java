package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;

/** ExoPlayer stand-in: the player built by its Builder (build is a()). */
public interface ExoPlayer extends Player {
    void addAnalyticsListener(com.google.android.exoplayer2.analytics.AnalyticsListener listener);

    final class Builder {
        private DefaultMediaSourceFactory mediaSourceFactory;

        public Builder(Context context) {
            context.getClass();
        }

        public Builder setMediaSourceFactory(DefaultMediaSourceFactory factory) {
            this.mediaSourceFactory = factory;
            return this;
        }

        /**
         * Unlike the library, this can build more than once and defaults to an HTTP-only source
         * factory.
         */
        public ExoPlayer a() {
            return new ExoPlayerImpl(mediaSourceFactory != null ? mediaSourceFactory : new DefaultMediaSourceFactory(new com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory()));
        }
    }
}
