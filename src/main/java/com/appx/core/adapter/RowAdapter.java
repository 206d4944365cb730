/*
 * Generic base for row_item lists. Subclasses supply bind and onItemClick and may override
 * createHolder. onBindViewHolder binds each item and wires the row button to onItemClick. ask
 * shows the contact-upload dialog with a callback object's two methods, and open starts a screen
 * with "id" and "title" extras.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.net.MultiPurposeHolder;
import app.notification.marketing.LeaderboardBinding;

import com.appx.core.R;

import dialogs.Dialogs;

import java.util.List;

/** Items as row_item rows. */
public abstract class RowAdapter<T> extends RecyclerView.Adapter<RowHolder> {
    public final Context context;
    public final List<T> items;

    protected RowAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract void bind(RowHolder holder, T item);

    protected abstract void onItemClick(RowHolder holder, T item);

    /**
     * Overridden by subclasses that need their own holder type. The base holder forwards row taps
     * to the button.
     */
    protected RowHolder createHolder(android.view.View view, int viewType) {
        return new RowHolder(view);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        T item = items.get(position);
        bind(holder, item);
        // The listener is set again on every bind, so a recycled holder's button always acts on
        // the item it now shows.
        holder.button.setOnClickListener(v -> onItemClick(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    void ask(MultiPurposeHolder callback) {
        // Only the two method references reach the dialog: triggerUpload first, then skipUpload.
        Dialogs.askContactUpload(context, callback::triggerUpload, callback::skipUpload);
    }

    void ask(LeaderboardBinding callback) {
        // For a LeaderboardBinding, refresh is the second callback.
        Dialogs.askContactUpload(context, callback::triggerUpload, callback::refresh);
    }

    void open(Class<?> screen, String id, String title) {
        // context must be non-null here.
        context.startActivity(new Intent(context, screen).putExtra("id", id).putExtra("title", title));
    }
}
