/*
 * Lists the user's purchases in the shared list layout. The request is keyed by the session's user
 * id, and the reply goes to a CallbackDispatcher with kind 17's sibling value 27.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appx.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import R.CallbackDispatcher;

/** What the user bought. */
public class MyPurchasesFragment extends CustomAppFragment {
    public ListBinding binding;
    public List purchaseList = new ArrayList();
    public final ItemListAdapter adapter = new ItemListAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        // The progress bar is hidden from the start, so nothing shows a spinner while a request is
        // pending.
        binding.progressBar.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is stopped at once, before the new request is queued, rather
            // than when the reply arrives.
            binding.swipeRefreshLayout.setRefreshing(false);
            load();
        });
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    void load() {
        AppUtils.getApi().getMyPurchases(userSession.getUserId()).enqueue(new CallbackDispatcher(this, 27));
    }
}
