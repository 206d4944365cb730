package com.appx.core.activity;

import android.os.Bundle;

import com.appx.core.fragment.DownloadListenerFragment;
import com.appx.core.model.VideoDownloadQuality;

/** Download screen of a video, listing the downloads; a picked quality is queued under the video's tag. */
public class VideoDownloadActivity extends CustomAppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DownloadListenerFragment(), "downloads").commit();
    }

    public static void e1(VideoDownloadActivity activity, String tag, VideoDownloadQuality download) {
        activity.downloadVideo(activity.videoPath(tag, download), download);
    }
}
