package com.appx.core.activity;

import com.appx.core.model.VideoDownloadQuality;

/** Download screen of a video; a picked quality is queued under the video's tag. */
public class VideoDownloadActivity extends CustomAppCompatActivity {
    public static void e1(VideoDownloadActivity activity, String tag, VideoDownloadQuality download) {
        activity.downloadVideo(activity.videoPath(tag, download), download);
    }
}
