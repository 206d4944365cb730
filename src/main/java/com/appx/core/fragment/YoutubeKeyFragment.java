package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.utils.AppUtils;
import com.appx.core.viewmodel.ContentViewModel;

import java.util.ArrayList;
import java.util.List;

import R.CallbackDispatcher;

/**
 * Base of the YouTube screens: tries the configured API keys ("YOUTUBE_API_KEYS", comma
 * separated) in turn; a key whose quota is used up is reported and the next one is tried.
 */
public abstract class YoutubeKeyFragment extends CustomAppFragment {
    public String apiKey;
    public ContentViewModel viewModel;
    final List<String> keys = new ArrayList<>();

    /** The dispatcher kind that checks this screen's key. */
    abstract int kind();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        for (String key : sharedPreferences.getString("YOUTUBE_API_KEYS", "").split(",")) {
            if (!key.trim().isEmpty()) {
                keys.add(key.trim());
            }
        }
        if (!keys.isEmpty()) {
            onQuotaExhausted();
        }
    }

    /** Moves on to the next key and checks it; with none left, says so. */
    public void onQuotaExhausted() {
        if (keys.isEmpty()) {
            apiKey = null;
            Toast.makeText(context, context.getString(2132018203), Toast.LENGTH_SHORT).show();
            return;
        }
        apiKey = keys.remove(0);
        AppUtils.getApi().getYoutubeVideos(apiKey).enqueue(new CallbackDispatcher(this, kind()));
    }
}
