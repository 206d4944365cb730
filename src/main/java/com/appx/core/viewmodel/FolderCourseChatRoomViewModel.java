package com.appx.core.viewmodel;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.appx.core.utils.AppUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import notification.PollEventListener;
import x6.Q_2;
import x6.c_2;

/** The chat room's polls from the backend: the active poll, its vote counts, the user's saved choices and votes. */
public class FolderCourseChatRoomViewModel extends ViewModel {

    private static SharedPreferences preferences() {
        return AppUtils.getAppPreferences(AppUtils.getContext());
    }

    /** Hands the options this user chose in the poll (empty when none) to the listener's showPoll. */
    public void getSavedPollOptions(PollEventListener listener, String pollId) {
        List<Object> saved = new ArrayList<>();
        String stored = preferences().getString("POLL_" + pollId, "");
        for (String part : stored.split(",")) {
            if (!part.isEmpty()) {
                saved.add(Long.parseLong(part));
            }
        }
        listener.showPoll(saved);
    }

    /** Saves the chosen options with the earlier ones and sends the vote. */
    public void updateVotes(String pollId, ArrayList<Long> optionIds, ArrayList<String> answerTexts, ArrayList<Long> correctAnswers, String pollType) {
        StringBuilder stored = new StringBuilder(preferences().getString("POLL_" + pollId, ""));
        for (Long id : optionIds) {
            stored.append(stored.length() == 0 ? "" : ",").append(id);
        }
        preferences().edit().putString("POLL_" + pollId, stored.toString()).apply();
        String options = android.text.TextUtils.join(",", optionIds);
        String answers = android.text.TextUtils.join(",", answerTexts);
        AppUtils.getApi().postPollVote(pollId, options, answers, pollType).enqueue(new x6.f_2<JsonObject>() {
            @Override
            public void onResponse(c_2<JsonObject> call, Q_2<JsonObject> response) {
                D6.a_2.b();
            }

            @Override
            public void onFailure(c_2<JsonObject> call, Throwable error) {
                D6.a_2.c();
            }
        });
    }

    /** Loads the room's poll and hands it, its vote counts and its leaderboard to the listener. */
    public void listenToPoll(String roomId, PollEventListener listener) {
        AppUtils.getApi().getChatPoll(roomId).enqueue(new Reply() {
            @Override
            void onData(Object data) {
                HashMap poll = (HashMap) data;
                listener.setPollData(poll, false);
                if (poll.get("pollId") != null) {
                    getPollVoteCounts(listener, String.valueOf(poll.get("pollId")));
                }
                if (poll.get("leaderboard") instanceof List) {
                    listener.showLeaderboard((List<Object>) poll.get("leaderboard"));
                }
            }
        });
    }

    /** Loads the poll's vote counts ("totalOptions", "option0", ...) and hands them to updateVoteCounts. */
    public void getPollVoteCounts(PollEventListener listener, String pollId) {
        AppUtils.getApi().getPollVotes(pollId).enqueue(new Reply() {
            @Override
            void onData(Object data) {
                HashMap<String, String> counts = new HashMap<>();
                for (Map.Entry<?, ?> entry : ((HashMap<?, ?>) data).entrySet()) {
                    counts.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
                listener.updateVoteCounts(counts);
            }
        });
    }

    /** Hands the "data" object of a successful reply on, as maps, lists, Long/Double, Boolean and String. */
    abstract static class Reply implements x6.f_2<JsonObject> {
        abstract void onData(Object data);

        @Override
        public void onResponse(c_2<JsonObject> call, Q_2<JsonObject> response) {
            if (response.a.c() && response.b != null && response.b.has("data") && response.b.get("data").isJsonObject()) {
                onData(plain(response.b.get("data")));
            }
        }

        @Override
        public void onFailure(c_2<JsonObject> call, Throwable error) {
            D6.a_2.c();
        }

        static Object plain(JsonElement element) {
            if (element.isJsonObject()) {
                HashMap<String, Object> map = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                    map.put(entry.getKey(), plain(entry.getValue()));
                }
                return map;
            }
            if (element.isJsonArray()) {
                ArrayList<Object> list = new ArrayList<>();
                element.getAsJsonArray().forEach(item -> list.add(plain(item)));
                return list;
            }
            if (element.isJsonNull()) {
                return null;
            }
            JsonPrimitive value = element.getAsJsonPrimitive();
            if (value.isBoolean()) {
                return value.getAsBoolean();
            }
            if (value.isNumber()) {
                double number = value.getAsDouble();
                return number == Math.rint(number) ? (Object) value.getAsLong() : (Object) number;
            }
            return value.getAsString();
        }
    }
}
