package com.appx.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.appx.core.fragment.ChatFragment;
import com.appx.core.model.AUUIChatModel;
import com.appx.core.model.DoubtsModel;
import com.appx.core.utils.AdminChatIncomingMessageViewHolder;
import com.appx.core.utils.AdminChatOutgoingMessageViewHolder;
import com.appx.core.viewmodel.DoubtsViewModel;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 10: recording a voice message with the chat fragment's record button; admin-chat media. */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest {
    private ChatFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ChatFragment chat = new ChatFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat, "chat").commit();
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    private static void touch(ChatFragment chat, int action) {
        long now = SystemClock.uptimeMillis();
        chat.binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    @Test
    public void holdingTheButtonRecordsAndReleasingSendsTheMessage() {
        ChatFragment chat = open();
        touch(chat, MotionEvent.ACTION_DOWN);
        assertEquals(View.INVISIBLE, chat.binding.messageInput.getVisibility());
        assertEquals(View.VISIBLE, chat.binding.recordingGif.getVisibility());
        File file = chat.recordFile;
        assertEquals(chat.requireActivity().getFilesDir(), file.getParentFile());
        assertTrue(file.getName().endsWith(".mp3") && file.exists());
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
        assertFalse(shortOne.exists());
        touch(chat, MotionEvent.ACTION_DOWN);
        File cancelled = chat.recordFile;
        touch(chat, MotionEvent.ACTION_CANCEL);
        assertFalse(cancelled.exists());
        assertEquals(View.VISIBLE, chat.binding.messageInput.getVisibility());
        assertTrue(chat.voiceMessages.isEmpty());
        touch(chat, MotionEvent.ACTION_DOWN);
        touch(chat, MotionEvent.ACTION_DOWN);
        assertEquals("Error while recording", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adminChatMediaPlaysInTheRowWithTheAppReferer() throws Exception {
        Backend backend = Backend.start();
        backend.answer("media/voice.mp3", 200, "{}");
        System.setProperty("app.base_url", "https://app.test/");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        int asked = backend.requests("media/voice.mp3").size();
        for (int kind = 0; kind < 2; kind++) {
            FrameLayout row = new FrameLayout(host);
            PlayerView view = new PlayerView(host);
            view.setId(R.id.exo_player_view);
            row.addView(view);
            AUUIChatModel message = new Gson().fromJson("{\"url\":\"" + com.bumptech.glide.c_2.a + "media/voice.mp3\"}", AUUIChatModel.class);
            if (kind == 0) {
                new AdminChatIncomingMessageViewHolder(row).bind(message);
            } else {
                new AdminChatOutgoingMessageViewHolder(row).bind(message);
            }
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(message.getUrl(), ((BasePlayer) view.getPlayer()).getCurrentMediaItem().uri);
        }
        for (int i = 0; i < 100 && backend.requests("media/voice.mp3").size() < asked + 2; i++) {
            Thread.sleep(50);
        }
        List<Backend.Request> requests = backend.requests("media/voice.mp3");
        assertEquals(asked + 2, requests.size());
        assertEquals("https://app.test/", requests.get(asked).headers.getFirst("Referer"));
        assertEquals("https://app.test/", requests.get(asked + 1).headers.getFirst("Referer"));
        System.clearProperty("app.base_url");
    }

    private static Map<String, Object> doubt(String exam, int flag, String question) {
        Map<String, Object> doubt = new HashMap<>();
        doubt.put("examName", exam);
        doubt.put("approvalFlag", flag);
        doubt.put("question", question);
        return doubt;
    }

    @Test
    public void doubtsListKeepsTheExamsUnapprovedNewestFirstAndNullWhenRefused() {
        DatabaseReference doubts = FirebaseDatabase.getInstance().getReference("doubts/c7");
        doubts.setValue(Arrays.asList(doubt("SSC", 0, "q1"), doubt("SSC", 1, "q2"), doubt("UPSC", 0, "q3"), doubt("SSC", 0, "q4")));
        DoubtsViewModel model = new DoubtsViewModel();
        model.listenToDoubts("c7", "SSC");
        assertEquals(Arrays.asList("q4", "q1"), model.doubts.getValue().stream().map(DoubtsModel::getQuestion).collect(Collectors.toList()));
        doubts.setValue(Arrays.asList(doubt("SSC", 0, "q5")));
        assertEquals("q5", model.doubts.getValue().get(0).getQuestion());
        doubts.deny(new DatabaseError(-3, "Permission denied"));
        assertNull(model.doubts.getValue());
    }
}
