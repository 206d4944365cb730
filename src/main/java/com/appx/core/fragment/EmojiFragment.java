package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row of emoji; tapping one types it into the target field. */
public class EmojiFragment extends CustomAppFragment {
    static final String[] EMOJI = {"\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE4F", "\uD83C\uDF89"};
    public EditText target;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(inflater.getContext());
        for (String emoji : EMOJI) {
            TextView view = new TextView(inflater.getContext());
            view.setText(emoji);
            view.setOnClickListener(v -> {
                if (target != null) {
                    target.getText().insert(Math.max(target.getSelectionStart(), 0), emoji);
                }
            });
            row.addView(view);
        }
        return row;
    }
}
