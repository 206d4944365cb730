/*
 * Row holder that keeps its QuestionAdapter. Its SwitchClickListener replaces RowHolder's
 * row-to-button forwarding, and it exposes the current adapter position.
 */
package com.appx.core.adapter;

import android.view.View;

import app.auth.ui.SwitchClickListener;

public final class QuestionViewHolder extends RowHolder {
    public final QuestionAdapter adapter;

    public QuestionViewHolder(View itemView, QuestionAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        itemView.setOnClickListener(new SwitchClickListener(this, 1));
    }

    public int getItemPosition() {
        // Returns RecyclerView.NO_POSITION when the holder is not bound to an adapter position.
        return getBindingAdapterPosition();
    }
}
