/*
 * Checks in onResume whether the user's profile is complete, so the check runs again each time the
 * screen comes back into view, not only on creation. It shows a please-wait dialog and queues the
 * profile request; the reply goes to a CallbackDispatcher with kind 22.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appx.core.R;
import com.appx.core.utils.AppUtils;

import R.CallbackDispatcher;

/** Checks on each visit whether the profile is complete and shows the notice accordingly. */
public class ProfileStatusFragment extends CustomAppFragment {
    public StatusBinding binding;
    /**
     * Not set in this class; it stays false unless code elsewhere assigns it.
     */
    public boolean isProfileBlank;

    /** View binding of layout fragment_profile_status. */
    public static final class StatusBinding {
        public final View root;
        public final View profileIncompleteLayout;

        StatusBinding(View root) {
            this.root = root;
            this.profileIncompleteLayout = root.findViewById(R.id.profile_incomplete_layout);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new StatusBinding(inflater.inflate(R.layout.fragment_profile_status, container, false));
        return binding.root;
    }

    @Override
    public void onResume() {
        // super.onResume() has to run first, as the framework requires for an overridden lifecycle
        // method.
        super.onResume();
        // The dialog appears before the request is queued, so it covers the whole wait.
        showPleaseWaitDialog();
        AppUtils.getApi().getProfile(userSession.getUserId()).enqueue(new CallbackDispatcher(this, 22));
    }
}
