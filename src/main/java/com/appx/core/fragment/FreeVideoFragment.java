package com.appx.core.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.i;

import com.appx.core.viewmodel.ListListener;
import com.google.gson.JsonObject;

import java.util.List;

import app.viewer.ClickDispatcher;

/** Free current-affair videos; "load more" fetches again from the start. */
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
        viewModel.currentAffairBytes(listener, 0);
    }

    @Override
    public void onItems(List<JsonObject> items) {
        super.onItems(items);
        loadMoreView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
