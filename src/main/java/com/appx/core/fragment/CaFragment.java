package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appx.core.model.CaModel;
import com.appx.core.utils.AppUtils;

import java.util.ArrayList;

import R.CallbackDispatcher;

/** All current affairs in one refreshable list. */
public class CaFragment extends CustomAppFragment {
    public ListBinding binding;
    public final ArrayList<CaModel> caList = new ArrayList<>();
    public final ItemListAdapter adapter = new ItemListAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        binding.progressBar.setVisibility(View.GONE);
        adapter.items = caList;
        binding.swipeRefreshLayout.setOnRefreshListener(this::load);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    void load() {
        caList.clear();
        binding.swipeRefreshLayout.setRefreshing(true);
        AppUtils.getApi().getCurrentAffairs().enqueue(new CallbackDispatcher(this, 15));
    }
}
