package notification;

import java.util.HashMap;
import java.util.List;

/** Receives live-poll data of a course chat room from its view model. */
public interface PollEventListener {
    void setPollData(HashMap<?, ?> data, boolean signDate);

    void showLeaderboard(List<Object> leaderBoardList);

    void updateVoteCounts(HashMap<String, String> map);

    void showPoll(List<Object> list);
}
