/*
 * Ranked leaderboard rows. Each entry is a map read for "name" and "score", and a tap shows a
 * short toast with the row's title.
 */
package com.appx.core.adapter;

import android.widget.Toast;

import java.util.List;
import java.util.Map;

public final class LeaderboardAdapter extends RowAdapter<Object> {
    public final int topCount;

    public LeaderboardAdapter(List<Object> entries, int topCount) {
        // No Context is given. The toast takes its Context from the holder's view instead.
        super(null, entries);
        this.topCount = topCount;
    }

    @Override
    protected void bind(RowHolder holder, Object item) {
        Map<?, ?> entry = (Map<?, ?>) item;
        int position = holder.getBindingAdapterPosition();
        // With topCount 3, position 0 shows "★ 1. " and position 3 shows "4. ".
        String rank = (position < topCount ? "\u2605 " : "") + (position + 1) + ". ";
        // A null entry shows "-" as the name and an empty score.
        holder.show(rank + (entry == null ? "-" : entry.get("name")), entry == null ? "" : String.valueOf(entry.get("score")), null);
    }

    @Override
    protected void onItemClick(RowHolder holder, Object item) {
        Toast.makeText(holder.itemView.getContext(), holder.title.getText(), Toast.LENGTH_SHORT).show();
    }
}
