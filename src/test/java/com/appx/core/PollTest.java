package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prinovex.PrinoVexController;
import backend.Backend;

import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.adapter.PollOptionsAdapter;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issue 9: the live poll of a course chat room, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {
    private Backend backend;

    private ActivityController<FolderCourseChatActivity> open(String type, String status, boolean isPrivate, String extra) throws Exception {
        backend = Backend.start();
        backend.answer("get/chat_poll", 200, "{\"status\":200,\"data\":{\"pollId\":\"p9\",\"pollStatus\":\"" + status + "\","
                + "\"pollConfig\":{\"enablePrivatePoll\":" + isPrivate + ",\"updateVoteDuration\":3000},"
                + "\"activePollData\":{\"type\":\"" + type + "\",\"createdAt\":1766000000000,\"question\":\"Which is prime?\","
                + "\"options\":[\"9\",\"7\",\"5\"],\"answer\":[1,2]}" + extra + "}}");
        backend.answer("get/poll_votes", 200, "{\"status\":200,\"data\":{\"totalOptions\":\"3\",\"option0\":\"1\",\"option1\":\"2\",\"option2\":\"1\"}}");
        ActivityController<FolderCourseChatActivity> controller = Robolectric.buildActivity(FolderCourseChatActivity.class,
                new Intent().putExtra("roomId", "room1")).setup();
        waitFor(() -> controller.get().findViewById(R.id.poll_layout).getVisibility() == View.VISIBLE);
        return controller;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static RecyclerView options(FolderCourseChatActivity activity) {
        return activity.findViewById(R.id.poll_options_recycler_view);
    }

    @Test
    public void showsThePollWithPlaceholderPrivateModeAndFoldingDropDown() throws Exception {
        FolderCourseChatActivity activity = open("single_correct", "1", true, "").get();
        PrinoVexController poll = activity.pollController;
        assertEquals("Which is prime?", ((TextView) activity.findViewById(R.id.poll_question_text)).getText().toString());
        PollOptionsAdapter adapter = (PollOptionsAdapter) options(activity).getAdapter();
        assertTrue(adapter.singleChoice);
        assertEquals(3, options(activity).getChildCount());
        assertEquals(Arrays.asList(-1L), adapter.selectedIds);
        assertTrue(adapter.privatePoll);
        assertEquals(3000L, poll.getVoteUpdateDuration());
        activity.findViewById(R.id.poll_drop_down_icon).performClick();
        assertEquals(View.GONE, options(activity).getVisibility());
        activity.findViewById(R.id.poll_question_text).performClick();
        assertEquals(View.VISIBLE, options(activity).getVisibility());
    }

    @Test
    public void multipleChoiceShowsOnFirstCallAndClosedPollRefusesVotes() throws Exception {
        FolderCourseChatActivity activity = open("multiple_correct", "0", false, "").get();
        PollOptionsAdapter adapter = (PollOptionsAdapter) options(activity).getAdapter();
        assertTrue(!adapter.singleChoice);
        assertEquals(3, options(activity).getChildCount());
        assertEquals(Arrays.asList(-2L), adapter.selectedIds);
        int before = backend.requests("post/poll_vote").size();
        options(activity).getChildAt(1).findViewById(R.id.option_button).performClick();
        Thread.sleep(300);
        assertEquals(before, backend.requests("post/poll_vote").size());
    }

    @Test
    public void tappingAnOptionSendsTheVoteAndMarksIt() throws Exception {
        FolderCourseChatActivity activity = open("single_correct", "1", false, "").get();
        int before = backend.requests("post/poll_vote").size();
        options(activity).getChildAt(2).findViewById(R.id.option_button).performClick();
        waitFor(() -> backend.requests("post/poll_vote").size() > before);
        String body = backend.requests("post/poll_vote").get(before).body;
        assertTrue(body, body.contains("poll_id=room1") && body.contains("options=2") && body.contains("answers=5") && body.contains("type=single_correct"));
        assertEquals(Arrays.asList(2L), activity.pollController.getSelectedOptions());
        assertEquals(Arrays.asList(2L), ((PollOptionsAdapter) options(activity).getAdapter()).selectedIds);
    }

    @Test
    public void countsReachTheAdapterBadEntryIsDroppedAndDestroyStopsRefresh() throws Exception {
        ActivityController<FolderCourseChatActivity> controller = open("single_correct", "1", false, "");
        FolderCourseChatActivity activity = controller.get();
        PollOptionsAdapter adapter = (PollOptionsAdapter) options(activity).getAdapter();
        waitFor(() -> adapter.totalVotes == 4);
        assertEquals(Arrays.asList(1L, 2L, 1L), adapter.optionVotes);
        options(activity).getChildAt(1).findViewById(R.id.option_button).performClick();
        assertTrue(activity.pollController.getRefreshTask() != null);
        backend.answer("get/poll_votes", 200, "{\"status\":200,\"data\":{\"totalOptions\":\"2\",\"option0\":\"7\",\"option1\":\"x\"}}");
        int asked = backend.requests("get/poll_votes").size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor(() -> backend.requests("get/poll_votes").size() > asked);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.totalVotes);
        assertEquals("50 %", ((TextView) options(activity).getChildAt(1).findViewById(R.id.votes_text)).getText().toString());
        controller.destroy();
        assertNull(activity.pollController.getRefreshTask());
    }

    @Test
    public void leaderboardOpensWithTenSlotsInTwoColumns() throws Exception {
        FolderCourseChatActivity activity = open("single_correct", "1", true, ",\"leaderboard\":[{\"name\":\"Asha\",\"score\":3}]").get();
        PrinoVexController poll = activity.pollController;
        waitFor(() -> poll.getDialog().isShowing());
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), poll.getDialog().getWindow().getAttributes().width);
        RecyclerView list = (RecyclerView) poll.getLeaderboardBinding().getLeaderboardRecyclerView();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}
