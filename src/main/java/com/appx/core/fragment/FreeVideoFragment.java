/*
 * Shows free current-affair videos as a list that grows page by page. reload() wires the load-more
 * view, empties the adapter and asks the view model for items from 0. Each reply reaches onItems,
 * which appends it to what is already shown and hands the combined list to the base class.
 */
package com.appx.core.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.i;

import com.appx.core.viewmodel.ListListener;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import app.viewer.ClickDispatcher;

/** Free current-affair videos; "load more" adds the next page to the items shown. */
public class FreeVideoFragment extends JsonListFragment {
    public final ListListener listener = this;
    public View loadMoreView;

    @Override
    i refreshListener() {
        return this::reload;
    }

    @Override
    public void reload() {
        loadMoreView = binding.loadMore;
        loadMoreView.setOnClickListener(new ClickDispatcher(this, 5));
        adapter.items = new ArrayList();
        viewModel.currentAffairBytes(listener, 0);
    }

    @Override
    public void onItems(List<JsonObject> items) {
        List<JsonObject> shown = new ArrayList<>(adapter.items);
        shown.addAll(items);
        super.onItems(shown);
        // An empty page hides load-more, so fetching stops once the server has no more items.
        loadMoreView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
