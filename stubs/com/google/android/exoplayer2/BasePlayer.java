package com.google.android.exoplayer2;

import java.util.ArrayList;
import java.util.List;

/** ExoPlayer stand-in: keeps the playlist. */
public abstract class BasePlayer implements Player {
    protected final List<MediaItem> mediaItems = new ArrayList<>();

    public void setMediaItems(List<MediaItem> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
    }

    /**
     * Always the first item, since this stub keeps no current index.
     */
    public MediaItem getCurrentMediaItem() {
        return mediaItems.isEmpty() ? null : mediaItems.get(0);
    }
}
