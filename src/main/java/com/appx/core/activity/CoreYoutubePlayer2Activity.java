package com.appx.core.activity;

import app.auth.ui.CallbackDispatcher;

import com.appx.core.model.VideoDownloadQuality;

/** YouTube screen of the core courses; its speed spinner dispatches as type 10. */
public class CoreYoutubePlayer2Activity extends YoutubePlayer2Activity {
    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(10, speeds, this);
    }

    public static void U0(CoreYoutubePlayer2Activity activity, String tag, VideoDownloadQuality download) {
        activity.downloadVideo(activity.videoPath(tag, download), download);
    }
}
