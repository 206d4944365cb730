/*
 * Shows one quiz question as a single TextView, with the question, the correct option and the
 * solution separated by blank lines.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appx.core.model.QuizQuestionsModel;

/** One quiz question with its correct option and full solution. */
public class FullSolutionFragment extends CustomAppFragment {
    /**
     * Must be set before the view is created, because onCreateView reads it without a null check.
     */
    public QuizQuestionsModel question;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText(question.getQuestion() + "\n\n" + question.getCorrectOption() + "\n\n" + question.getSolution());
        return text;
    }
}
