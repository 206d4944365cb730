package com.appx.core.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.appx.core.R;
import com.appx.core.utils.AppUtils;

import app.auth.ui.AuthToken;
import app.auth.ui.LoginClient;
import app.notification.marketing.LeaderboardBinding;

import java.util.Set;

/** The sign-in screen: sets a new password (the backend's answer closes the screen or says what went wrong) or logs in with another device. */
public class ChangePasswordFragment extends CustomAppFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText password = new EditText(inflater.getContext());
        password.setHint(R.string.screens_new_password);
        Button save = new Button(inflater.getContext());
        save.setText(R.string.screens_save);
        save.setOnClickListener(v -> {
            if (AppUtils.isStringEmpty(password.getText().toString())) {
                return;
            }
            ProgressDialog dialog = new ProgressDialog(hostActivity);
            dialog.setMessage(getString(R.string.screens_please_wait));
            dialog.show();
            AppUtils.getApi().updatePassword(userSession.getUserId(), password.getText().toString())
                    .enqueue(new LeaderboardBinding(0, dialog, this));
        });
        Button login = new Button(inflater.getContext());
        login.setText(R.string.screens_log_in);
        // A completed device login signs the app in: its token and user id become the session's.
        login.setOnClickListener(v -> new LoginClient(hostActivity) {
            @Override
            public void complete(AuthToken result, Exception failure) {
                super.complete(result, failure);
                if (result != null) {
                    userSession.editor.putString("userid", result.userId).putString("token", result.token).apply();
                }
            }
        }.authorize(hostActivity.getPackageName(), Set.of("email")));
        layout.addView(password);
        layout.addView(save);
        layout.addView(login);
        return layout;
    }
}
