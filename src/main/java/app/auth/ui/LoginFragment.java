/*
 * Runs a device-code login inside a full-screen dialog. beginLogin gets a code from
 * DeviceAuthLogin, shows it and schedules a poll on that executor 500 ms later, repeating until an
 * answer arrives. The answer is posted to the main looper with a fresh AuthToken, and it then
 * comes back through processBundle, handleSuccess or handleError. The finished flag and
 * deviceCode, shared by these steps, stop stale polls and make sure the login client's complete
 * runs at most once before the dialog is dismissed.
 */
package app.auth.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.facebook.FacebookException;

import common.PermissionSet;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Device login dialog: shows a user code to enter on another device, polls the service until the
 * code is approved, optionally asks "Continue as ...", then completes the login client's request.
 */
public final class LoginFragment extends DialogFragment implements LoginRequestHandler {
    public Dialog dialog;
    public LoginRequest currentRequest;
    public String deviceCode;
    public TextView codeText;
    private ProgressBar progress;
    private boolean finished;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new FullScreenDialog(this, requireActivity());
        // Built in the waiting state, so only the progress bar shows until beginLogin has a code.
        dialog.setContentView(createContentView(true));
        return dialog;
    }

    /** While waiting only the progress shows; otherwise the code and its instructions. */
    public View createContentView(boolean waiting) {
        Context context = requireActivity();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView instructions = new TextView(context);
        instructions.setText("Enter this code on another device to log in");
        codeText = new TextView(context);
        progress = new ProgressBar(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new SwitchClickListener(this, 0));
        layout.addView(instructions);
        layout.addView(codeText);
        layout.addView(progress);
        layout.addView(cancel);
        codeText.setVisibility(waiting ? View.GONE : View.VISIBLE);
        progress.setVisibility(waiting ? View.VISIBLE : View.GONE);
        return layout;
    }

    public void beginLogin(LoginRequest request) {
        currentRequest = request;
        finished = false;
        String code = DeviceAuthLogin.instance.requestCode(request);
        // The code is stored before polling starts; each poll compares its own code against it, so
        // polls of an older code stop.
        deviceCode = code;
        // Before onCreateDialog has built the views, codeText is null; the code is then stored but
        // not shown.
        if (codeText != null) {
            codeText.setText(code);
            codeText.setVisibility(View.VISIBLE);
            progress.setVisibility(View.GONE);
        }
        schedulePoll(code);
    }

    private void schedulePoll(String code) {
        DeviceAuthLogin.instance.getExecutor().schedule(() -> {
            // Stops quietly once the login has finished or a newer beginLogin has replaced the
            // code.
            if (finished || !code.equals(deviceCode)) {
                return;
            }
            Bundle answer = DeviceAuthLogin.instance.poll(code);
            // No answer yet: poll again after another 500 ms, with no cap on attempts.
            if (answer == null) {
                schedulePoll(code);
                return;
            }
            // currentRequest is read here on the executor thread; the answer and the new token are
            // posted to the main looper.
            AuthToken token = new AuthToken(currentRequest.applicationId);
            new Handler(Looper.getMainLooper()).post(new DispatchTask(this, token, answer, 1));
        }, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void processBundle(AuthToken token, Bundle bundle) {
        token.fill(bundle);
    }

    @Override
    public void handleSuccess(AuthToken token, Bundle bundle) {
        // An answer that arrives after a cancel or an earlier result is ignored.
        if (finished) {
            return;
        }
        PermissionSet permissions = new PermissionSet(bundle.getString("granted_scopes"), bundle.getString("declined_scopes"));
        // With require_confirm set, nothing completes here; the outcome is left to the alert's
        // buttons and their listeners.
        if (bundle.getBoolean("require_confirm")) {
            new AlertDialog.Builder(requireActivity())
                    .setMessage("Continue as " + bundle.getString("name"))
                    .setCancelable(true)
                    .setPositiveButton("Continue", new CopyConfirmListener(this, token.userId, permissions, token.token, token.expires, token.dataAccessExpires))
                    .setNegativeButton("Log in with another account", new DialogActionListener(this, 0))
                    .show();
            return;
        }
        completeLogin(token.userId, permissions, token.token, token.expires, token.dataAccessExpires);
    }

    @Override
    public void handleError(AuthToken token, String errorType, String errorMessage, String errorCode) {
        // With errorCode "190" and message "expired", the error reads "190 expired"; without a
        // code only the message is kept, and errorType is dropped.
        finish(null, new FacebookException(errorCode == null ? errorMessage : errorCode + " " + errorMessage));
    }

    public void completeLogin(String userId, PermissionSet permissions, String accessToken, Date expires, Date dataAccessExpires) {
        // A new token is built rather than reusing the polled one, so its permissions are only the
        // granted set of the PermissionSet.
        AuthToken token = new AuthToken(currentRequest.applicationId);
        token.userId = userId;
        token.token = accessToken;
        token.permissions.addAll(permissions.granted);
        token.expires = expires;
        token.dataAccessExpires = dataAccessExpires;
        finish(token, null);
    }

    /** The cancel button: the request ends with neither token nor error. */
    public void handleButtonClick() {
        finish(null, null);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        handleButtonClick();
    }

    private void finish(AuthToken token, Exception error) {
        // Guards the single call to complete, so later results, cancels or stale polls do nothing.
        if (finished) {
            return;
        }
        finished = true;
        // Clearing the code makes any poll that is still scheduled return at its first check.
        deviceCode = null;
        // A request that was never begun, or that has no client, is only dismissed.
        if (currentRequest != null && currentRequest.client != null) {
            currentRequest.client.complete(token, error);
        }
        dismiss();
    }
}
