package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appx.core.utils.AppUtils;

import accountbinding.FragmentAccountBinding;
import R.CallbackDispatcher;

/** The account screen; while it is open, a profile refresh updates its greeting header. */
public class AccountFragment extends CustomAppFragment {
    /** Holds the open account screen as its target (only the target is read), or null. */
    public static CallbackDispatcher activeCallback;
    public FragmentAccountBinding binding;
    /** Greet with the user's name when there is one ("SHOW_NAME_IN_HEADER"). */
    public boolean usePreferredValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountBinding.inflate(inflater, container, false);
        usePreferredValue = sharedPreferences.getBoolean("SHOW_NAME_IN_HEADER", true);
        String name = usePreferredValue ? userSession.getPreferredValue() : null;
        binding.titleText.setText(AppUtils.isStringEmpty(name) ? AppUtils.getString(2132017803)
                : String.format(AppUtils.getString(2132018835), AppUtils.getString(2132017802), AppUtils.formatForDisplay(name)));
        activeCallback = new CallbackDispatcher(this, -1);
        return binding.root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activeCallback = null;
    }
}
