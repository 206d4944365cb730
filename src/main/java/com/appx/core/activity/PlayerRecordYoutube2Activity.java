/*
 * Recorded-class YouTube screen whose speed listener passes the screen before the speed list. It
 * has a static speed hook in the matching order and a download hook that takes a ready file path.
 */
package com.appx.core.activity;

import app.auth.ui.CallbackDispatcher;

import com.appx.core.model.VideoDownloadQuality;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;

/** Recorded-class YouTube screen; type 15 takes the screen first and the speed list second. */
public class PlayerRecordYoutube2Activity extends YoutubePlayer2Activity {
    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(15, this, speeds);
    }

    public static void onSpinnerItemSelected(PlayerRecordYoutube2Activity activity, ArrayList list, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed((String) list.get(position));
    }

    /**
     * Unlike the hooks that build a path with videoPath, this one has the caller supply the full
     * file path.
     */
    public static void T0(String filePath, PlayerRecordYoutube2Activity activity, VideoDownloadQuality download) {
        activity.downloadVideo(filePath, download);
    }
}
