package com.appx.core.fragment;

/** The channel's YouTube videos, with a working API key. */
public class YoutubeVideosFragment extends YoutubeKeyFragment {
    @Override
    int kind() {
        return 21;
    }
}
