package com.appx.core.fragment;

/** Plays a YouTube video, with a working API key. */
public class YoutubePlayerFragment extends YoutubeKeyFragment {
    @Override
    int kind() {
        return 24;
    }
}
