/*
 * Sets up a YouTube player view and a speed spinner, then loads the intent's "url" as a video from
 * time 0. Every player call goes through callPlayer, which wraps a function name and its arguments
 * in a DispatchTask and runs it at once. onSpinnerItemSelected is a static hook that maps a
 * selected position to its label, and setSpeed turns that label into a playback rate.
 */
package com.appx.core.activity;

import android.net.Uri;
import android.os.Bundle;

import app.auth.ui.CallbackDispatcher;
import app.auth.ui.DispatchTask;

import com.appx.core.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

import java.util.ArrayList;
import java.util.Arrays;

/** Plays the intent's YouTube "url"; the speed spinner sets the player's playback rate. */
public class YoutubePlayer2Activity extends CustomAppCompatActivity {
    public WebViewYouTubePlayer youTubePlayer;
    public MaterialSpinner speedSpinner;
    /**
     * Labels come from CustomExoPlayerActivity, so both players offer the same list, and spinner
     * positions index into it.
     */
    public final ArrayList<String> speeds = CustomExoPlayerActivity.speedLabels();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        youTubePlayer = findViewById(R.id.youtube_player_view);
        speedSpinner = findViewById(R.id.speed_spinner);
        // Items are set before the listener is attached.
        speedSpinner.setItems(speeds);
        speedSpinner.setOnItemSelectedListener(spinnerListener());
        String url = getIntent().getStringExtra("url");
        setTitle(getIntent().getStringExtra("title"));
        if (url != null) {
            // The id is wrapped in single quotes because callPlayer passes arguments on as given,
            // while the start time 0 stays a bare number.
            callPlayer("loadVideo", "'" + videoId(url) + "'", 0);
        }
    }

    /** Types 9, 10, 13 and 14 all reach this screen's handler. */
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(9, speeds, this);
    }

    /** Accepts a bare id, a watch?v= link or a youtu.be link. */
    public static String videoId(String url) {
        // Worked cases: a query with v=abc returns abc; a short link with path /abc has no v and
        // returns abc; a bare abc parses as a relative path whose last segment is abc. The raw
        // input is returned only when there is no path segment.
        Uri uri = Uri.parse(url);
        if (uri.getQueryParameter("v") != null) {
            return uri.getQueryParameter("v");
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : url;
    }

    public void callPlayer(String function, Object... args) {
        // The varargs are copied into a new ArrayList, and run() is called directly, so the
        // dispatch runs on the calling thread.
        new DispatchTask(youTubePlayer, function, new ArrayList<>(Arrays.asList(args)), 27).run();
    }

    public void setSpeed(String label) {
        // parseSpeed converts the label into the numeric rate, which is passed as the only
        // argument.
        callPlayer("setPlaybackRate", CustomExoPlayerActivity.parseSpeed(label));
    }

    /**
     * Only position is used. It indexes list, so list must be the same list the spinner was filled
     * from.
     */
    public static void onSpinnerItemSelected(ArrayList list, YoutubePlayer2Activity activity, MaterialSpinner spinner, int position, long id, String item) {
        activity.setSpeed((String) list.get(position));
    }
}
