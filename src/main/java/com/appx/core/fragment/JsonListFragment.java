/*
 * Base for list screens that get their rows from ContentViewModel through the ListListener
 * callbacks. onCreateView builds the binding and wires the adapter and the subclass's refresh
 * listener. onViewCreated then creates the view model and calls reload(), in that order, because
 * reload() in subclasses calls viewModel. Replies come back to onItems or onFailed, which stop the
 * spinners and switch between the list and the no-data text.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.i;

import com.appx.core.viewmodel.ContentViewModel;
import com.appx.core.viewmodel.ListListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Base of the list screens fed by ContentViewModel; pull-to-refresh goes through refreshListener(). */
public abstract class JsonListFragment extends CustomAppFragment implements ListListener {
    public ListBinding binding;
    public ContentViewModel viewModel;
    public final ItemListAdapter adapter = new ItemListAdapter();

    /** The listener the pull-to-refresh gesture calls. */
    abstract i refreshListener();

    /** Fetches the list again. */
    public abstract void reload();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.inflate(inflater, container);
        binding.recyclerView.setAdapter(adapter);
        // refreshListener() is called only once, here, so a subclass must build its listener
        // without needing viewModel, which does not exist yet.
        binding.swipeRefreshLayout.setOnRefreshListener(refreshListener());
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(ContentViewModel.class);
        reload();
    }

    @Override
    public void onItems(List<JsonObject> items) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
        // Copying the list means later changes to the caller's list do not reach the adapter.
        adapter.items = new ArrayList(items);
        adapter.e();
        binding.noDataText.setText(context.getString(2132018175));
        // With zero items the no-data text replaces the list; otherwise the list shows and the
        // text is hidden.
        binding.noDataText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailed(int code, String message) {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.progressBar.setVisibility(View.GONE);
        // A 401 shows a message and logs out, and the return skips the no-data display.
        if (code == 401) {
            Toast.makeText(context, context.getString(2132018568), Toast.LENGTH_SHORT).show();
            logout();
            return;
        }
        // Code 0 and every other non-401 code each get their own message.
        binding.noDataText.setText(context.getString(code == 0 ? 2132018566 : 2132018203));
        binding.noDataText.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }
}
