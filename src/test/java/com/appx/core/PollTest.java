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

import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.adapter.PollOptionsAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Issue 9: the live poll of a course chat room, fed by the realtime-database stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PollTest {
    private static int rooms;
    private final String room = "room" + ++rooms;

    private static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    private void write(String path, String json) {
        db(path + room).setValue(new Gson().fromJson(json, Object.class));
    }

    private Object read(String path) {
        Object[] value = new Object[1];
        db(path + room).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        return value[0];
    }

    private ActivityController<FolderCourseChatActivity> open(String type, String status, boolean isPrivate, String extra) {
        write("poll_counts/", "{\"totalOptions\":\"3\",\"option0\":\"1\",\"option1\":\"2\",\"option2\":\"1\"}");
        write("chat_poll/", "{\"pollStatus\":\"" + status + "\",\"pollConfig\":{\"enablePrivatePoll\":" + isPrivate + ",\"updateVoteDuration\":3000},"
                + "\"activePollData\":{\"type\":\"" + type + "\",\"createdAt\":1766000000000,\"question\":\"Which is prime?\","
                + "\"options\":[\"9\",\"7\",\"5\"],\"answer\":[1,2]}" + extra + "}");
        return Robolectric.buildActivity(FolderCourseChatActivity.class, new Intent().putExtra("roomId", room)).setup();
    }

    private static RecyclerView options(FolderCourseChatActivity activity) {
        return activity.findViewById(R.id.poll_options_recycler_view);
    }

    @Test
    public void showsThePollWithPlaceholderPrivateModeAndFoldingDropDown() {
        FolderCourseChatActivity activity = open("single_correct", "1", true, "").get();
        PrinoVexController poll = activity.pollController;
        assertEquals(View.VISIBLE, activity.findViewById(R.id.poll_layout).getVisibility());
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
    public void multipleChoiceShowsOnFirstCallAndClosedPollRefusesVotes() {
        FolderCourseChatActivity activity = open("multiple_correct", "0", false, "").get();
        PollOptionsAdapter adapter = (PollOptionsAdapter) options(activity).getAdapter();
        assertTrue(!adapter.singleChoice);
        assertEquals(3, options(activity).getChildCount());
        assertEquals(Arrays.asList(-2L), adapter.selectedIds);
        options(activity).getChildAt(1).findViewById(R.id.option_button).performClick();
        assertNull(read("poll_votes/"));
    }

    @Test
    public void tappingAnOptionRecordsTheVoteAndMarksIt() {
        FolderCourseChatActivity activity = open("single_correct", "1", false, "").get();
        options(activity).getChildAt(2).findViewById(R.id.option_button).performClick();
        Map<?, ?> vote = (Map<?, ?>) read("poll_votes/");
        assertEquals(Arrays.asList(2L), vote.get("options"));
        assertEquals(Arrays.asList("5"), vote.get("answers"));
        assertEquals("single_correct", vote.get("type"));
        assertEquals(Arrays.asList(2L), read("poll_selections/"));
        assertEquals(Arrays.asList(2L), activity.pollController.getSelectedOptions());
        assertEquals(Arrays.asList(2L), ((PollOptionsAdapter) options(activity).getAdapter()).selectedIds);
    }

    @Test
    public void countsReachTheAdapterBadEntryIsDroppedAndDestroyStopsRefresh() {
        ActivityController<FolderCourseChatActivity> controller = open("single_correct", "1", false, "");
        FolderCourseChatActivity activity = controller.get();
        PollOptionsAdapter adapter = (PollOptionsAdapter) options(activity).getAdapter();
        assertEquals(4, adapter.totalVotes);
        assertEquals(Arrays.asList(1L, 2L, 1L), adapter.optionVotes);
        options(activity).getChildAt(1).findViewById(R.id.option_button).performClick();
        write("poll_counts/", "{\"totalOptions\":\"3\",\"option0\":\"1\",\"option1\":\"6\",\"option2\":\"1\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(8, adapter.totalVotes);
        assertEquals("75 %", ((TextView) options(activity).getChildAt(1).findViewById(R.id.votes_text)).getText().toString());
        write("poll_counts/", "{\"totalOptions\":\"2\",\"option0\":\"7\",\"option1\":\"x\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(8, adapter.totalVotes);
        controller.destroy();
        assertNull(activity.pollController.getRefreshTask());
    }

    @Test
    public void savedChoiceShowsAndLeaderboardOpensWithTenSlotsInTwoColumns() {
        write("poll_selections/", "[1]");
        FolderCourseChatActivity activity = open("single_correct", "1", true, ",\"leaderboard\":[{\"name\":\"Asha\",\"score\":3}]").get();
        assertEquals(Arrays.asList(1L), ((PollOptionsAdapter) options(activity).getAdapter()).selectedIds);
        PrinoVexController poll = activity.pollController;
        assertTrue(poll.getDialog().isShowing());
        assertEquals((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.9), poll.getDialog().getWindow().getAttributes().width);
        RecyclerView list = (RecyclerView) poll.getLeaderboardBinding().getLeaderboardRecyclerView();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
    }
}
