package com.appx.core.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of an admin chat message sent by the user. */
public class AdminChatOutgoingMessageViewHolder extends RecyclerView.ViewHolder {
    public AdminChatOutgoingMessageViewHolder(View itemView) {
        super(itemView);
    }
}
