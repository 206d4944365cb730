/*
 * Lists plain title strings, one row_item row each, and binds each row's title text only. Each
 * holder is an InsertViewHolder that keeps this adapter.
 */
package com.appx.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.R;

import java.util.List;

public final class InsertAdapter extends RecyclerView.Adapter<InsertViewHolder> {
    public final Activity host;
    public final Context context;
    public final List<String> titles;

    public InsertAdapter(Activity host, List<String> titles) {
        this.host = host;
        // The same activity is kept both as host and as a Context.
        this.context = host;
        this.titles = titles;
    }

    @Override
    public InsertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params and lets the
        // RecyclerView attach the row itself.
        return new InsertViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(InsertViewHolder holder, int position) {
        // Only the title is written here. The subtitle, image and button keep what the layout set.
        holder.title.setText(titles.get(position));
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }
}
