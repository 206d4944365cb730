package com.appx.core.fragment;

import androidx.swiperefreshlayout.widget.i;

import R.CallbackDispatcher;

/** The news feed. */
public class FeedFragment extends JsonListFragment {
    @Override
    i refreshListener() {
        return new CallbackDispatcher(this, 20);
    }

    @Override
    public void reload() {
        viewModel.fetchFeed(this);
    }
}
