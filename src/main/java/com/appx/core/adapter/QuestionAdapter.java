/*
 * Numbered quiz question rows held by QuestionViewHolder. Each question's text follows a one-based
 * number.
 */
package com.appx.core.adapter;

import android.content.Context;
import android.view.View;

import com.appx.core.model.QuizQuestionsModel;

import java.util.List;

public final class QuestionAdapter extends RowAdapter<QuizQuestionsModel> {
    public final List<QuizQuestionsModel> questions;

    public QuestionAdapter(Context context, List<QuizQuestionsModel> questions) {
        super(context, questions);
        this.questions = questions;
    }

    @Override
    protected RowHolder createHolder(View view, int viewType) {
        // Each holder keeps this adapter, and its row click goes to a SwitchClickListener.
        return new QuestionViewHolder(view, this);
    }

    @Override
    protected void bind(RowHolder holder, QuizQuestionsModel item) {
        // Position 0 with question "2+2?" shows "Q1. 2+2?".
        holder.show("Q" + (holder.getBindingAdapterPosition() + 1) + ". " + item.getQuestion(), null, null);
    }

    @Override
    protected void onItemClick(RowHolder holder, QuizQuestionsModel item) {
        // A button tap is turned into a row click, which runs the holder's SwitchClickListener.
        holder.itemView.performClick();
    }
}
