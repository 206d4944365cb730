/*
 * Drives a chat room's voice-message record button with raw touch events, checks that admin-chat
 * rows each build a player for their media URL, and checks how the doubts screen filters and
 * orders database entries. Each test builds a real activity under Robolectric and idles the main
 * looper so posted work runs before the assertions. The admin-chat test also polls the Backend's
 * request log from the test thread, because the media fetches arrive asynchronously.
 */
package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import backend.Backend;

import com.appx.core.activity.AdminUserChatActivity;
import com.appx.core.activity.DoubtActivity;
import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.fragment.ChatFragment;
import com.appx.core.utils.UserSession;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: recording a voice message with the chat fragment's record button; admin-chat media; the doubts list. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    /** The voice-message bar of a chat room. */
    private ChatFragment open() {
        // The fragment is found by the tag "chat", so the room must be set up and the looper idled
        // first; otherwise the fragment transaction may not have run yet and the cast would get
        // null.
        FolderCourseChatActivity room = Robolectric.buildActivity(FolderCourseChatActivity.class, new Intent().putExtra("roomId", "r1")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ChatFragment) room.getSupportFragmentManager().findFragmentByTag("chat");
    }

    private static void touch(ChatFragment chat, int action) {
        // Down time and event time are both now and the point is (0,0), so the action is the only
        // thing that differs between calls.
        long now = SystemClock.uptimeMillis();
        chat.binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    @Test
    public void holdingTheButtonRecordsAndReleasingSendsTheMessage() {
        ChatFragment chat = open();
        // The recording indicator starts hidden, so the checks below show that DOWN turned it on
        // and UP turned it off again.
        assertEquals(View.GONE, chat.binding.recordingGif.getVisibility());
        touch(chat, MotionEvent.ACTION_DOWN);
        assertEquals(View.INVISIBLE, chat.binding.messageInput.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.recordingGif.getVisibility());
        // recordFile is read right after DOWN, so the file must already exist in the app's files
        // dir with an .mp3 name before any audio is kept.
        File file = chat.recordFile;
        assertEquals(chat.requireActivity().getFilesDir(), file.getParentFile());
        assertTrue(file.getName().endsWith(".mp3") && file.exists());
        // Advancing the looper two seconds makes this hold long enough to be kept; the next test
        // releases with no time passed, and that recording is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        touch(chat, MotionEvent.ACTION_UP);
        assertEquals(View.VISIBLE, chat.binding.messageInput.getVisibility());
        assertEquals(View.GONE, chat.binding.recordingGif.getVisibility());
        assertEquals(1, chat.voiceMessages.size());
        assertTrue(chat.voiceMessages.get(0).length() > 44);
    }

    @Test
    public void shortOrCancelledRecordingIsDiscardedAndARecorderFaultToasts() {
        ChatFragment chat = open();
        touch(chat, MotionEvent.ACTION_DOWN);
        File shortOne = chat.recordFile;
        touch(chat, MotionEvent.ACTION_UP);
        // UP with no looper time passed: the file made on DOWN must be deleted.
        assertFalse(shortOne.exists());
        touch(chat, MotionEvent.ACTION_DOWN);
        File cancelled = chat.recordFile;
        // CANCEL also deletes its file and brings back the text input, and neither attempt adds to
        // voiceMessages.
        touch(chat, MotionEvent.ACTION_CANCEL);
        assertFalse(cancelled.exists());
        assertEquals(View.VISIBLE, chat.binding.messageInput.getVisibility());
        assertTrue(chat.voiceMessages.isEmpty());
        // Two DOWNs with no UP between them is the case expected to make the recorder fail and
        // show the error toast.
        touch(chat, MotionEvent.ACTION_DOWN);
        touch(chat, MotionEvent.ACTION_DOWN);
        assertEquals("Error while recording", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminChatMediaPlaysInItsRowWithTheAppReferer() throws Exception {
        Backend backend = Backend.start();
        backend.answer("media/voice.mp3", 200, "{}");
        System.setProperty("app.base_url", "https://app.test/");
        String url = com.bumptech.glide.c_2.a + "media/voice.mp3";
        // Three entries under this user's admin_chat node: an admin row with a url, a plain row
        // with the same url, and an empty map with no url.
        FirebaseDatabase.getInstance().getReference("admin_chat/" + UserSession.getInstance().getUserId())
                .setValue(Arrays.asList(Map.of("admin", true, "url", url), Map.of("url", url), Map.of()));
        // asked is the count before the activity opens, so the checks below count only the fetches
        // the two rows make.
        int asked = backend.requests("media/voice.mp3").size();
        AdminUserChatActivity chat = Robolectric.buildActivity(AdminUserChatActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first two rows each get a player whose current item has this url as its uri; the
        // third row has no url and gets no player.
        for (int i = 0; i < 2; i++) {
            PlayerView view = chat.list.getChildAt(i).findViewById(R.id.exo_player_view);
            assertEquals(url, ((BasePlayer) view.getPlayer()).getCurrentMediaItem().uri);
        }
        assertNull(((PlayerView) chat.list.getChildAt(2).findViewById(R.id.exo_player_view)).getPlayer());
        // Polls up to 100 times at 50 ms, about five seconds, and stops early once both rows'
        // fetches have arrived.
        for (int i = 0; i < 100 && backend.requests("media/voice.mp3").size() < asked + 2; i++) {
            Thread.sleep(50);
        }
        List<Backend.Request> requests = backend.requests("media/voice.mp3");
        assertEquals(asked + 2, requests.size());
        // Each of the two fetches, one per row, must send a Referer header equal to the same value
        // the url was built from.
        assertEquals(com.bumptech.glide.c_2.a, requests.get(asked).headers.getFirst("Referer"));
        assertEquals(com.bumptech.glide.c_2.a, requests.get(asked + 1).headers.getFirst("Referer"));
        System.clearProperty("app.base_url");
    }

    private static Map<String, Object> doubt(String exam, int flag, String question) {
        // Builds an immutable map with the three fields the doubts screen reads.
        return Map.of("examName", exam, "approvalFlag", flag, "question", question);
    }

    @Test
    public void doubtsScreenListsTheExamsUnapprovedNewestFirstAndToastsWhenRefused() {
        DatabaseReference doubts = FirebaseDatabase.getInstance().getReference("doubts/c7");
        // Four doubts, and only q1 and q4 are SSC with approvalFlag 0; the list is expected to
        // show them reversed, q4 first.
        doubts.setValue(Arrays.asList(doubt("SSC", 0, "q1"), doubt("SSC", 1, "q2"), doubt("UPSC", 0, "q3"), doubt("SSC", 0, "q4")));
        Intent intent = new Intent().putExtra("courseId", "c7").putExtra("examName", "SSC");
        ListView list = Robolectric.buildActivity(DoubtActivity.class, intent).setup().get().list;
        assertEquals(Arrays.asList("q4", "q1"), questions(list));
        // Replacing the node's value updates the open list without rebuilding the activity, so the
        // screen keeps listening after its first load.
        doubts.setValue(Arrays.asList(doubt("SSC", 0, "q5")));
        assertEquals(Arrays.asList("q5"), questions(list));
        // A type 13 push names the course only: its open doubts of every exam show, newest key first.
        Map<String, Object> keyed = new LinkedHashMap<>(Map.of("k2", doubt("UPSC", 0, "q7")));
        keyed.put("k1", doubt("SSC", 0, "q6"));
        doubts.setValue(keyed);
        // Without an examName extra no exam filter applies, so the UPSC doubt q7 shows next to
        // SSC's q6.
        assertEquals(Arrays.asList("q7", "q6"), questions(Robolectric.buildActivity(DoubtActivity.class, new Intent().putExtra("courseId", "c7")).setup().get().list));
        // After the reference is denied with a permission error, the first screen's list must
        // empty and the error_loading_data toast must show.
        doubts.deny(new DatabaseError(-3, "Permission denied"));
        assertTrue(questions(list).isEmpty());
        assertEquals(list.getContext().getString(R.string.error_loading_data), ShadowToast.getTextOfLatestToast());
    }

    private static List<Object> questions(ListView list) {
        // Reads every adapter item through getItemAtPosition, so the result holds all items, not
        // only the rows laid out on screen.
        return IntStream.range(0, list.getCount()).mapToObj(list::getItemAtPosition).collect(Collectors.toList());
    }
}
