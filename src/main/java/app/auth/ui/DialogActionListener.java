package app.auth.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.appx.core.activity.CustomAppCompatActivity;
import com.canhub.cropper.CropImageActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button listener whose kind decides which action runs and what type target must be.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // The dialog gets a fresh content view before the stored request is restarted;
                // with no dialog or no request that step is skipped.
                View contentView = loginFragment.createContentView(false);
                Dialog dialog = loginFragment.dialog;
                if (dialog != null) {
                    dialog.setContentView(contentView);
                }
                LoginRequest request = loginFragment.currentRequest;
                if (request != null) {
                    loginFragment.beginLogin(request);
                    return;
                }
                return;
            case 1:
                CropImageActivity.v0((Function1) this.target, dialogInterface, which);
                return;
            case 2:
                CustomAppCompatActivity customAppCompatActivity = (CustomAppCompatActivity) this.target;
                // Wireless display settings are tried first, then cast settings, then a toast if
                // neither can be opened.
                try {
                    customAppCompatActivity.startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
                    return;
                } catch (ActivityNotFoundException notFound) {
                    try {
                        customAppCompatActivity.startActivity(new Intent("android.settings.CAST_SETTINGS"));
                        return;
                    } catch (Exception castUnavailable) {
                        Toast.makeText(customAppCompatActivity, "TV not supported", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            default:
                ((com.journeyapps.barcodescanner.m_2) this.target).a.finish();
                return;
        }
    }
}
