package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;

import app.auth.ui.CallbackDispatcher;

import com.appx.core.R;
import com.appx.core.model.VideoDownloadQuality;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Live stream screen: speed spinner (type 11) and, when the intent lists "quality_urls" with
 * their "quality_labels", a quality spinner (type 12) that switches the stream.
 */
public class NewStreamingActivity extends CustomExoPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("quality_urls");
        ArrayList<String> labels = getIntent().getStringArrayListExtra("quality_labels");
        if (urls != null && labels != null) {
            MaterialSpinner qualitySpinner = findViewById(R.id.quality_spinner);
            qualitySpinner.setItems(labels);
            qualitySpinner.setOnItemSelectedListener(new CallbackDispatcher(12, urls, this));
            qualitySpinner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(11, speeds, this);
    }

    /** Plays the stream URL that sits at the picked label's position. */
    public static void onListSpinnerItemSelected(List list, NewStreamingActivity activity, MaterialSpinner spinner, int position, long id, Object item) {
        activity.play((String) list.get(position));
    }

    public static void T0(NewStreamingActivity activity, String tag, VideoDownloadQuality download) {
        activity.downloadVideo(activity.videoPath(tag, download), download);
    }
}
