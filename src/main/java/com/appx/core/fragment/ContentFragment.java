package com.appx.core.fragment;

import androidx.swiperefreshlayout.widget.i;

import R.CallbackDispatcher;

/** The content of a course folder (arguments "folder" and "parent_id"). */
public class ContentFragment extends JsonListFragment {
    @Override
    i refreshListener() {
        R.t_2 refresher = new CallbackDispatcher(this, 28);
        return refresher::refresh;
    }

    @Override
    public void reload() {
        String folder = getArguments() == null ? "" : getArguments().getString("folder", "");
        String parentId = getArguments() == null ? "-1" : getArguments().getString("parent_id", "-1");
        viewModel.fetchStackedCourses(this, folder, parentId);
    }
}
