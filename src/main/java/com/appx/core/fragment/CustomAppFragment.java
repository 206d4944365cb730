package com.appx.core.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.appx.core.activity.SplashActivity;
import com.appx.core.utils.AppUtils;
import com.appx.core.utils.UserSession;

/** Base of the app's screens: the host, the preferences and the signed-in session. */
public class CustomAppFragment extends Fragment {
    public Context context;
    public FragmentActivity activity;
    public FragmentActivity hostActivity;
    public SharedPreferences sharedPreferences;
    public UserSession userSession;
    ProgressDialog pleaseWaitDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = (FragmentActivity) context;
        this.hostActivity = this.activity;
        this.sharedPreferences = AppUtils.getAppPreferences(context);
        this.userSession = UserSession.getInstance();
    }

    /** Ends the session (after a 401) and returns to the start screen. */
    public void logout() {
        userSession.editor.clear().apply();
        sharedPreferences.edit().clear().apply();
        Intent intent = new Intent(hostActivity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        hostActivity.startActivity(intent);
        hostActivity.finish();
    }

    public void showPleaseWaitDialog() {
        if (pleaseWaitDialog == null) {
            pleaseWaitDialog = new ProgressDialog(hostActivity);
            pleaseWaitDialog.setMessage(hostActivity.getString(com.appx.core.R.string.screens_please_wait));
            pleaseWaitDialog.setCancelable(false);
        }
        pleaseWaitDialog.show();
    }

    public void dismissPleaseWaitDialog() {
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.dismiss();
        }
    }
}
