package com.appx.core.fragment;

import androidx.swiperefreshlayout.widget.i;

import com.appx.core.viewmodel.ListListener;

import R.CallbackDispatcher;

/** The course combos on sale. */
public class ComboFragment extends JsonListFragment {
    public final ListListener comboListener = this;

    @Override
    i refreshListener() {
        return new CallbackDispatcher(this, 16);
    }

    @Override
    public void reload() {
        viewModel.fetchCombos(comboListener);
    }
}
