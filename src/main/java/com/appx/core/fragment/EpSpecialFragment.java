package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appx.core.model.CaModel;
import com.appx.core.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import R.CallbackDispatcher;

/** The EP special: a paged list; scrolling to its end asks for the next page. */
public class EpSpecialFragment extends CustomAppFragment {
    /** Every item shown so far, across pages. */
    public static final ArrayList allItems = new ArrayList();
    public ListBinding binding;
    public final ItemListAdapter adapter = new ItemListAdapter();
    public int total;
    public List<CaModel> pageData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            binding.swipeRefreshLayout.setRefreshing(false);
            adapter.items.clear();
            load(0);
        });
        binding.loadMore.setOnClickListener(v -> {
            binding.loadMore.setVisibility(View.GONE);
            load(adapter.items.size());
        });
        binding.recyclerView.setAdapter(adapter);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load(0);
    }

    void load(int start) {
        adapter.loading = true;
        binding.progressBar.setVisibility(View.VISIBLE);
        AppUtils.getApi().getEpSpecial(start).enqueue(new CallbackDispatcher(this, 18));
    }

    /** Shows the empty view, or the list with a load-more row while items remain. */
    public void setEmptyState(boolean empty) {
        binding.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.loadMore.setVisibility(!empty && allItems.size() + adapter.items.size() < total ? View.VISIBLE : View.GONE);
    }
}
