/*
 * Shows the user's profile in the fragment_profile layout, reached through ProfileBinding.
 * onCreateView records the container id and wires refresh and the edit button. onViewCreated reads
 * the Aadhaar flag from preferences and then calls load(), so the flag is known before any reply
 * arrives. load() shows the refresh spinner and queues the profile request for the session user;
 * the reply goes to a CallbackDispatcher with kind 23.
 */
package com.appx.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.R;
import com.appx.core.utils.AppUtils;

import R.CallbackDispatcher;
import app.viewer.ClickDispatcher;

/** The user's profile, fetched from the backend; the edit button opens UpdateProfileFragment. */
public class ProfileFragment extends CustomAppFragment {
    public ProfileBinding binding;
    public String userId;
    /** Whether the Aadhaar section is offered ("AADHAAR_ENABLED"). */
    public boolean aadhaarEnabled;
    /** The container this screen sits in; the edit screen replaces it there. */
    public int containerId;

    /** View binding of layout fragment_profile. */
    public static final class ProfileBinding {
        public final SwipeRefreshLayout swipeRefreshLayout;
        public final View contentLayout, errorLayout, loadingView, passwordLayout, aadhaarLayout, aadhaarUploadLayout, editButton;
        public final TextView nameText, phoneText, emailText, usernameText, passwordText, districtText, infoOneText, infoTwoText, aadhaarStatusText;

        ProfileBinding(View root) {
            // The layout's root view must itself be the SwipeRefreshLayout, or this cast throws.
            swipeRefreshLayout = (SwipeRefreshLayout) root;
            contentLayout = root.findViewById(R.id.content_layout);
            errorLayout = root.findViewById(R.id.error_layout);
            loadingView = root.findViewById(R.id.loading_view);
            passwordLayout = root.findViewById(R.id.password_layout);
            aadhaarLayout = root.findViewById(R.id.aadhaar_layout);
            aadhaarUploadLayout = root.findViewById(R.id.aadhaar_upload_layout);
            editButton = root.findViewById(R.id.edit_button);
            nameText = root.findViewById(R.id.name_text);
            phoneText = root.findViewById(R.id.phone_text);
            emailText = root.findViewById(R.id.email_text);
            usernameText = root.findViewById(R.id.username_text);
            passwordText = root.findViewById(R.id.password_text);
            districtText = root.findViewById(R.id.district_text);
            infoOneText = root.findViewById(R.id.info_one_text);
            infoTwoText = root.findViewById(R.id.info_two_text);
            aadhaarStatusText = root.findViewById(R.id.aadhaar_status_text);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        binding = new ProfileBinding(root);
        // With no container the id is View.NO_ID.
        containerId = container == null ? View.NO_ID : container.getId();
        binding.swipeRefreshLayout.setOnRefreshListener(this::load);
        // The edit click goes through a ClickDispatcher with kind 8.
        binding.editButton.setOnClickListener(new ClickDispatcher(this, 8));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Defaults to false when the preference was never stored.
        aadhaarEnabled = sharedPreferences.getBoolean("AADHAAR_ENABLED", false);
        load();
    }

    void load() {
        // The spinner is turned on here, so it also shows on the first load and not only after a
        // pull.
        binding.swipeRefreshLayout.setRefreshing(true);
        AppUtils.getApi().getProfile(userSession.getUserId()).enqueue(new CallbackDispatcher(this, 23));
    }
}
