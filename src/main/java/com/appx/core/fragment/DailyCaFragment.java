package com.appx.core.fragment;

/** Current affairs of type 1 (daily). */
public class DailyCaFragment extends CaListFragment {
    @Override
    int kind() {
        return 19;
    }

    public static void showNoData(DailyCaFragment fragment) {
        CaListFragment.showNoData(fragment);
    }
}
