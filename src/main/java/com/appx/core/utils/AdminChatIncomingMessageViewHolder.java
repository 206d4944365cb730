package com.appx.core.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row of an admin chat message received from the admin. */
public class AdminChatIncomingMessageViewHolder extends RecyclerView.ViewHolder {
    public AdminChatIncomingMessageViewHolder(View itemView) {
        super(itemView);
    }
}
