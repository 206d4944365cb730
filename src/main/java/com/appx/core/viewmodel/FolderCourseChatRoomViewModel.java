package com.appx.core.viewmodel;

import androidx.lifecycle.ViewModel;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import notification.PollEventListener;

/**
 * The chat room's polls in the realtime database: the active poll ("chat_poll/<room>"), its vote counts
 * ("poll_counts/<poll>"), the user's saved choices ("poll_selections/<poll>") and last vote ("poll_votes/<poll>").
 */
public class FolderCourseChatRoomViewModel extends ViewModel {

    private static DatabaseReference ref(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    /** Hands the options this user chose in the poll (empty when none) to the listener's showPoll. */
    public void getSavedPollOptions(PollEventListener listener, String pollId) {
        ref("poll_selections/" + pollId).addListenerForSingleValueEvent(new Reply() {
            @Override
            void onData(Object data) {
                listener.showPoll(data == null ? new ArrayList<>() : (List<Object>) data);
            }
        });
    }

    /** Saves the chosen options with the earlier ones and records the vote. */
    public void updateVotes(String pollId, ArrayList<Long> optionIds, ArrayList<String> answerTexts, ArrayList<Long> correctAnswers, String pollType) {
        ref("poll_selections/" + pollId).addListenerForSingleValueEvent(new Reply() {
            @Override
            void onData(Object data) {
                List<Object> stored = data == null ? new ArrayList<>() : (List<Object>) data;
                stored.addAll(optionIds);
                ref("poll_selections/" + pollId).setValue(stored);
            }
        });
        Map<String, Object> vote = new HashMap<>();
        vote.put("options", optionIds);
        vote.put("answers", answerTexts);
        vote.put("type", pollType);
        ref("poll_votes/" + pollId).setValue(vote);
    }

    /** Listens to the room's poll and hands it, its vote counts and its leaderboard to the listener. */
    public void listenToPoll(String roomId, PollEventListener listener) {
        ref("chat_poll/" + roomId).addValueEventListener(new Reply() {
            @Override
            void onData(Object data) {
                if (data == null) {
                    return;
                }
                HashMap poll = (HashMap) data;
                listener.setPollData(poll, false);
                getPollVoteCounts(listener, roomId);
                if (poll.get("leaderboard") instanceof List) {
                    listener.showLeaderboard((List<Object>) poll.get("leaderboard"));
                }
            }
        });
    }

    /** Reads the poll's vote counts ("totalOptions", "option0", ...) and hands them to updateVoteCounts. */
    public void getPollVoteCounts(PollEventListener listener, String pollId) {
        ref("poll_counts/" + pollId).addListenerForSingleValueEvent(new Reply() {
            @Override
            void onData(Object data) {
                if (data == null) {
                    return;
                }
                HashMap<String, String> counts = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) data).entrySet()) {
                    counts.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
                listener.updateVoteCounts(counts);
            }
        });
    }

    /** Hands the value read on, as maps, lists, Long/Double, Boolean and String (null when absent). */
    abstract static class Reply implements ValueEventListener {
        abstract void onData(Object data);

        @Override
        public void onDataChange(DataSnapshot snapshot) {
            onData(snapshot.getValue());
        }

        @Override
        public void onCancelled(DatabaseError error) {
            D6.a_2.c();
        }
    }
}
