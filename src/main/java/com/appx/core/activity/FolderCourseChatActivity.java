/*
 * Builds a course chat screen. The poll views and an inflated leaderboard are bound, and a
 * PrinoVexController is created over them and the room's view model. The view model is then asked
 * to listen to the room's poll and feed that controller. The chat itself is a ChatFragment added
 * into chat_root, and onDestroy stops the controller's polling.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.notification.marketing.LeaderboardBinding;
import app.notification.marketing.PollBinding;
import app.prinovex.PrinoVexController;

import com.appx.core.R;
import com.appx.core.fragment.ChatFragment;
import com.appx.core.viewmodel.FolderCourseChatRoomViewModel;

/**
 * A course's chat room (extras roomId, courseId, isFolder) with its voice-message bar; its live
 * poll runs through a PrinoVexController that the room's view model feeds.
 */
public class FolderCourseChatActivity extends CustomAppCompatActivity {
    public PrinoVexController pollController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_course_chat);
        PollBinding poll = new PollBinding(findViewById(R.id.chat_root), findViewById(R.id.poll_layout),
                findViewById(R.id.poll_question_text), findViewById(R.id.poll_drop_down_icon), findViewById(R.id.poll_options_recycler_view));
        LeaderboardBinding leaderboard = LeaderboardBinding.inflateList(getLayoutInflater());
        FolderCourseChatRoomViewModel viewModel = new ViewModelProvider(this).get(FolderCourseChatRoomViewModel.class);
        // String.valueOf turns a missing roomId into the text "null" here, while listenToPoll
        // below receives the raw extra.
        pollController = new PrinoVexController(this, poll, leaderboard, viewModel, String.valueOf(getIntent().getStringExtra("roomId")));
        pollController.getDialog().setContentView((View) leaderboard.primary);
        // The controller must exist before this call, because it is the poll target handed to the
        // view model.
        viewModel.listenToPoll(getIntent().getStringExtra("roomId"), pollController);
        getSupportFragmentManager().beginTransaction().add(R.id.chat_root, new ChatFragment(), "chat").commit();
    }

    @Override
    protected void onDestroy() {
        pollController.stopPolling();
        super.onDestroy();
    }
}
