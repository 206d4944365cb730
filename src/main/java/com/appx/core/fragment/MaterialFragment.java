/*
 * Lists study material in the shared fragment_list layout. It keeps the bound views in its own
 * fields, and both the first view creation and a pull-to-refresh run load(). load() hides the
 * empty view and queues the study-material request. The reply goes to a CallbackDispatcher built
 * with this fragment and kind 17.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.adapter.MaterialAdapter;
import com.appx.core.model.StudyModel;
import com.appx.core.utils.AppUtils;

import java.util.List;

import R.CallbackDispatcher;

/** Study material: a refreshable list of PDFs. */
public class MaterialFragment extends CustomAppFragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public TextView noDataText;
    public ProgressBar loadingView;
    public View emptyView;
    public List<StudyModel> materialList;
    public MaterialAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListBinding binding = ListBinding.inflate(inflater, container);
        swipeRefreshLayout = binding.swipeRefreshLayout;
        recyclerView = binding.recyclerView;
        noDataText = binding.noDataText;
        loadingView = binding.progressBar;
        emptyView = binding.noDataLayout;
        // A pull-to-refresh repeats the same request as the first load.
        swipeRefreshLayout.setOnRefreshListener(this::load);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        load();
    }

    void load() {
        // Hiding the empty view first keeps a previous empty state from showing while the new
        // request is pending.
        emptyView.setVisibility(View.GONE);
        AppUtils.getApi().getStudyMaterial().enqueue(new CallbackDispatcher(this, 17));
    }
}
