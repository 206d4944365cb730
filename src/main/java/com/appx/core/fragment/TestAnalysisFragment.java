/*
 * Builds a screen with a marks slider above a rank text, from the TestAnalysisModel JSON in the
 * "analysis" argument. Each slider change passes its progress to a MultiPurposeHolder made with
 * this fragment and the model. predictRank maps marks to a rank from a list of pairs sorted by
 * highest marks first.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.appx.core.model.TestAnalysisModel;
import com.google.gson.Gson;

import java.util.List;

import app.braletra.RankLayoutBinding;
import app.net.MultiPurposeHolder;

/** A test's analysis (argument "analysis", its JSON): sliding the marks shows the predicted rank. */
public class TestAnalysisFragment extends CustomAppFragment {
    public AnalysisBinding binding;

    /** The views of this screen. */
    public static final class AnalysisBinding {
        public Object rankLayout;
        public SeekBar marksBar;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments must contain "analysis", because getArguments() is read without a null
        // check.
        TestAnalysisModel model = new Gson().fromJson(getArguments().getString("analysis"), TestAnalysisModel.class);
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView rankText = new TextView(inflater.getContext());
        binding = new AnalysisBinding();
        // The same TextView is passed for both views of RankLayoutBinding.
        binding.rankLayout = new RankLayoutBinding(rankText, rankText);
        binding.marksBar = new SeekBar(inflater.getContext());
        MultiPurposeHolder rankListener = new MultiPurposeHolder(0, this, model);
        binding.marksBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // This fires for every change, whether the user or code moved the slider.
                rankListener.a(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        // Adding the bar first puts the slider above the rank text.
        layout.addView(binding.marksBar);
        layout.addView(rankText);
        return layout;
    }

    /** The rank of the first [marks, rank] pair (highest marks first) reached by the marks; past the last, its rank. */
    public int predictRank(int marks, List<int[]> predictor) {
        // A null or empty predictor gives rank 0.
        if (predictor == null || predictor.isEmpty()) {
            return 0;
        }
        for (int[] pair : predictor) {
            // For [[80,10],[60,50],[40,200]], 65 marks first reaches [60,50] and gives 50, while
            // 90 marks gives 10.
            if (marks >= pair[0]) {
                return pair[1];
            }
        }
        // Marks below every threshold fall through to here: 30 marks in the example above gives
        // 200, the last pair's rank.
        return predictor.get(predictor.size() - 1)[1];
    }
}
