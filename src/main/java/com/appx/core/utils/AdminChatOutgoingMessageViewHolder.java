package com.appx.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.ui.DispatchTask;

import com.appx.core.model.AUUIChatModel;
import com.google.android.exoplayer2.ui.PlayerView;

/** Row of an admin chat message sent by the user; a media message plays in the row's player view. */
public class AdminChatOutgoingMessageViewHolder extends RecyclerView.ViewHolder {
    public final PlayerView playerView;

    public AdminChatOutgoingMessageViewHolder(View itemView) {
        super(itemView);
        playerView = itemView.findViewById(com.appx.core.R.id.exo_player_view);
    }

    public void bind(AUUIChatModel message) {
        if (message.getUrl() != null) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(this, playerView, message, 13));
        }
    }
}
