package com.google.android.exoplayer2;

/** ExoPlayer stand-in: one playlist entry. */
public final class MediaItem {
    /**
     * Only the URI is kept.
     */
    public final String uri;

    private MediaItem(String uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(uri);
    }
}
