/*
 * Finds the views of the fragment_list layout once and keeps them as fields, so list screens read
 * them without repeated lookups. The only way to get an instance is inflate(), which also gives
 * the list a vertical LinearLayoutManager.
 */
package com.appx.core.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.R;

/** View binding of layout fragment_list: a refreshable list with its empty, loading and load-more views. */
public final class ListBinding {
    public final View root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final TextView noDataText;
    public final TextView secondaryText;
    public final ProgressBar progressBar;
    public final LinearLayout noDataLayout;
    public final TextView loadMore;

    private ListBinding(View root) {
        this.root = root;
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        noDataText = root.findViewById(R.id.no_data_text);
        secondaryText = root.findViewById(R.id.secondary_text);
        progressBar = root.findViewById(R.id.loading_view);
        noDataLayout = root.findViewById(R.id.no_data_layout);
        loadMore = root.findViewById(R.id.load_more);
        // A RecyclerView lays out no rows without a layout manager, so every binding gets a
        // vertical one here.
        recyclerView.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false: the fragment returns root from onCreateView and the framework
        // attaches it to the container.
        return new ListBinding(inflater.inflate(R.layout.fragment_list, parent, false));
    }
}
