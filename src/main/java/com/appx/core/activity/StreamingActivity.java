/*
 * Stream player with a screen-first speed listener, a static speed hook and a download hook.
 */
package com.appx.core.activity;

import app.auth.ui.CallbackDispatcher;

import com.appx.core.model.VideoDownloadQuality;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/** Stream screen; type 16 takes the screen first and the speed list second. */
public class StreamingActivity extends CustomExoPlayerActivity {
    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(16, this, speeds);
    }

    public static void onSpinnerItemSelected(StreamingActivity activity, ArrayList list, MaterialSpinner spinner, int position, long id, String item) {
        // setSpeed parses the label found at position in the list.
        activity.setSpeed((String) list.get(position));
    }

    public static void P0(StreamingActivity activity, String tag, VideoDownloadQuality download) {
        // The file goes under the app's files directory as tag_quality.mp4, so tag "lec1" at
        // quality "720" gives lec1_720.mp4.
        activity.downloadVideo(activity.videoPath(tag, download), download);
    }
}
