package com.appx.core.activity;

import com.appx.core.model.VideoDownloadQuality;

/** Web-embedded video player; its page is the one WebViewActivity shows. */
public class WebViewPlayerActivity extends WebViewActivity {
    public static void V0(String filePath, WebViewPlayerActivity activity, VideoDownloadQuality download) {
        activity.downloadVideo(filePath, download);
    }
}
