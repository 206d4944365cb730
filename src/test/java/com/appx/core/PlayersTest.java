/*
 * Launches the player screens under Robolectric and drives their spinners through the shown popup.
 * For ExoPlayer screens the tests check the resulting speed and media item; for YouTube screens
 * they check the javascript URL last loaded into the page's WebView. In the last test a dynamic
 * proxy records every AnalyticsListener call, so the exact order of player callbacks across two
 * quality switches can be compared.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.appx.core.activity.CustomExoPlayerActivity;
import com.appx.core.activity.Exo2Activity;
import com.appx.core.activity.ExoActivity;
import com.appx.core.activity.InstantDoubtsAnswerActivity;
import com.appx.core.activity.NewStreamingActivity;
import com.appx.core.activity.PlayerRecordYoutube2Activity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** Issue 15: the player screens' spinners reach their players, and the YouTube page gets its calls. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // Defaults the "url" extra to a local file when the caller gives none, so every screen has
        // media to load.
        return Robolectric.buildActivity(type, intent.putExtra("url", intent.hasExtra("url") ? intent.getStringExtra("url") : "file:///sdcard/v.mp4")).setup().get();
    }

    /** Opens the spinner's drop-down and taps the item at position. */
    private static void choose(Activity activity, int spinnerId, int position) {
        // Clicking the spinner opens its list popup; idling lets it show before the item is
        // tapped, and again lets the selection's handler run.
        activity.findViewById(spinnerId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void speedChoiceReachesThePlayerOfEachExoScreen() {
        // All of these extend CustomExoPlayerActivity, so the same player field and spinner id
        // work for each.
        List<Class<? extends CustomExoPlayerActivity>> screens = Arrays.asList(CustomExoPlayerActivity.class, Exo2Activity.class,
                ExoActivity.class, InstantDoubtsAnswerActivity.class, NewStreamingActivity.class, StreamingActivity.class);
        for (Class<? extends CustomExoPlayerActivity> screen : screens) {
            CustomExoPlayerActivity activity = launch(screen, new Intent());
            // Position 4 in the speed list is 1.5x.
            choose(activity, R.id.speed_spinner, 4);
            assertEquals(screen.getSimpleName(), 1.5f, activity.player.getPlaybackParameters().speed, 0f);
            // Changing speed must not reload or replace the media item.
            assertEquals("file:///sdcard/v.mp4", ((com.google.android.exoplayer2.BasePlayer) activity.player).getCurrentMediaItem().uri);
        }
    }

    @Test
    public void qualityChoiceSwitchesTheStreamKeepingTheSpeed() {
        Intent intent = new Intent()
                .putStringArrayListExtra("quality_urls", new ArrayList<>(Arrays.asList("https://cdn.test/360.m3u8", "https://cdn.test/720.m3u8")))
                .putStringArrayListExtra("quality_labels", new ArrayList<>(Arrays.asList("360p", "720p")));
        NewStreamingActivity activity = launch(NewStreamingActivity.class, intent);
        // Position 2 is 0.75x.
        choose(activity, R.id.speed_spinner, 2);
        choose(activity, R.id.quality_spinner, 1);
        assertEquals("https://cdn.test/720.m3u8", ((com.google.android.exoplayer2.BasePlayer) activity.player).getCurrentMediaItem().uri);
        // The quality switch loads the second URL and reapplies the chosen speed rather than
        // resetting it.
        assertEquals(0.75f, activity.player.getPlaybackParameters().speed, 0f);
    }

    @Test
    public void youtubeScreensCallThePagePlayerForVideoAndSpeed() {
        for (Class<? extends YoutubePlayer2Activity> screen : Arrays.asList(YoutubePlayer2Activity.class, PlayerRecordYoutube2Activity.class)) {
            YoutubePlayer2Activity activity = launch(screen, new Intent().putExtra("url", "https://www.youtube.com/watch?v=abc123"));
            // The video id comes from the watch?v= parameter, and playback starts at 0.
            assertEquals("javascript:loadVideo('abc123',0)", shadowOf(activity.youTubePlayer).getLastLoadedUrl());
            // Position 5 is 2.0x, sent to the page as setPlaybackRate.
            choose(activity, R.id.speed_spinner, 5);
            assertEquals(screen.getSimpleName(), "javascript:setPlaybackRate(2.0)", shadowOf(activity.youTubePlayer).getLastLoadedUrl());
        }
    }

    @Test
    public void playerEventsReachTheAnalyticsListener() throws Exception {
        // The first quality points at a real temporary file and the second at a missing one, so
        // the two switches produce different callbacks.
        Intent intent = new Intent().putExtra("url", "file:///sdcard/v.mp4")
                .putStringArrayListExtra("quality_urls", new ArrayList<>(Arrays.asList("file://" + File.createTempFile("video", ".mp4"), "file:///none.mp4")))
                .putStringArrayListExtra("quality_labels", new ArrayList<>(Arrays.asList("360p", "720p")));
        ActivityController<NewStreamingActivity> screen = Robolectric.buildActivity(NewStreamingActivity.class, intent).setup();
        // Waits for the background prepare thread to end, then drains the main looper, so startup
        // events are not recorded.
        ContentScreensTest.await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("player-prepare")));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> events = new ArrayList<>();
        ((ExoPlayer) screen.get().player).addAnalyticsListener((AnalyticsListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AnalyticsListener.class},
                (p, m, a) -> events.add(m.getName() + (a[1] instanceof AnalyticsListener.Events e ? e.eventTimes.size() : ""))));
        choose(screen.get(), R.id.quality_spinner, 0);
        ContentScreensTest.await(() -> events.size() >= 6);
        choose(screen.get(), R.id.quality_spinner, 1);
        ContentScreensTest.await(() -> events.size() >= 11);
        screen.destroy();
        // Selecting the existing file reports parameters, tracks and video size; selecting the
        // missing file produces a different sequence. Names are recorded exactly as the listener
        // methods are called.
        assertEquals(Arrays.asList("onPlaybackParametersChanged", "onEvents1", "onTracksChanged", "onVideoSizeChanged", "y", "onEvents6",
                "onPlaybackParametersChanged", "onEvents1", "f", "e", "onEvents2", "M", "onEvents1"), events);
    }
}
