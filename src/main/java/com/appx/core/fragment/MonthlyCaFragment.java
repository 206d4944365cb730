/*
 * Gives CaListFragment the kind value 26 and exposes its static showNoData under this type.
 */
package com.appx.core.fragment;

/** Current affairs of type 2 (monthly). */
public class MonthlyCaFragment extends CaListFragment {
    @Override
    int kind() {
        return 26;
    }

    public static void showNoData(MonthlyCaFragment fragment) {
        CaListFragment.showNoData(fragment);
    }
}
