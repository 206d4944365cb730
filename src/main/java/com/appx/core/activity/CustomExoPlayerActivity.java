/*
 * Plays a video URL from the intent in ExoPlayer, with a playback-speed spinner and a cast button.
 * onCreate binds the views, gives the spinner the listener from spinnerListener (which subclasses
 * override), and calls play when a "url" extra is present. The player is built on the first play
 * and reused after that. The field speed holds the chosen rate so that play and setSpeed both
 * apply it, and onDestroy releases the player.
 */
package com.appx.core.activity;

import android.os.Bundle;

import app.auth.ui.CallbackDispatcher;
import app.prinovex.AppConfig;

import com.appx.core.R;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.common.collect.ImmutableList;
import com.jaredrummler.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** Plays the intent's "url" with ExoPlayer; the speed spinner changes the playback speed. */
public class CustomExoPlayerActivity extends CustomAppCompatActivity {
    public Player player;
    public PlayerView playerView;
    public MaterialSpinner speedSpinner;
    /**
     * The first label, "1.0x", matches the default speed below, so the spinner's first item agrees
     * with the rate actually used.
     */
    public final ArrayList<String> speeds = speedLabels();
    public float speed = 1.0f;

    public static ArrayList<String> speedLabels() {
        return new ArrayList<>(Arrays.asList("1.0x", "0.5x", "0.75x", "1.25x", "1.5x", "2.0x"));
    }

    /** "1.5x" -> 1.5 */
    public static float parseSpeed(String label) {
        // Every "x" is removed before parsing, so "0.75x" becomes "0.75" and gives 0.75f; a label
        // with no number throws NumberFormatException.
        return Float.parseFloat(label.replace("x", ""));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_player);
        playerView = findViewById(R.id.exo_player_view);
        speedSpinner = findViewById(R.id.speed_spinner);
        speedSpinner.setItems(speeds);
        speedSpinner.setOnItemSelectedListener(spinnerListener());
        findViewById(R.id.cast_button).setOnClickListener(v -> showCastDialog());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            play(url);
        }
    }

    /** Each screen's own dispatcher type; this one is 4 (list first, screen second). */
    protected CallbackDispatcher spinnerListener() {
        return new CallbackDispatcher(4, speeds, this);
    }

    /** Starts url at the chosen speed; every request carries the app referer. */
    public void play(String url) {
        // Only the first call builds the player; the referer goes into the HTTP data source
        // factory, so every request the media source makes carries it.
        if (player == null) {
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            dataSourceFactory.setDefaultRequestProperties(Collections.singletonMap("Referer", AppConfig.getReferer()));
            ExoPlayer.Builder builder = new ExoPlayer.Builder(this);
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(dataSourceFactory));
            player = builder.a();
            playerView.setPlayer(player);
        }
        ((BasePlayer) player).setMediaItems(ImmutableList.of(MediaItem.fromUri(url)));
        // The stored speed is applied on each play, so a rate picked before any player existed
        // takes effect here.
        player.setPlaybackParameters(new PlaybackParameters(speed));
        player.a();
    }

    public void setSpeed(String label) {
        // The speed is kept even when no player exists yet, and play applies it later.
        speed = parseSpeed(label);
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    public static void onSpinnerItemSelected(ArrayList list, CustomExoPlayerActivity activity, MaterialSpinner spinner, int position, long id, String item) {
        // The label is read at position from the list passed in, not from the spinner's item
        // argument.
        activity.setSpeed((String) list.get(position));
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }
}
