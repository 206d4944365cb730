/*
 * authorize tries LoginHandler, then DeviceAuthLogin, stopping at the first whose startLogin
 * returns a positive count, and completes with an error if neither starts. complete saves a
 * received token in the login_client_token preferences and sets the activity result, which is OK
 * only when there is a token. loadSavedToken reads that token back with the seconds left, or -1
 * once it has expired.
 */
package app.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.net.AppComponent;

import com.facebook.FacebookException;

import java.util.Set;

/**
 * Stand-in for the sign-in SDK's login client: runs a request through its login methods in turn
 * (kept token, then device login), keeps the resulting token and hands it to the activity result.
 */
public class LoginClient {
    private final FragmentActivity activity;
    public LoginRequest pendingRequest;
    private LoginMethodHandler[] handlers = new LoginMethodHandler[0];
    private int current;
    public AuthToken token;
    public Exception error;

    public LoginClient(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void authorize(String applicationId, Set<String> permissions) {
        // The request's scopes come from its PKCE state, so they always hold "openid".
        pendingRequest = new LoginRequest(this, applicationId, (Set<String>) new AppComponent(permissions).primary);
        handlers = new LoginMethodHandler[]{new LoginHandler(this), new DeviceAuthLogin(this)};
        current = -1;
        tryNextHandler();
    }

    public void tryNextHandler() {
        while (++current < handlers.length) {
            if (handlers[current].startLogin(pendingRequest) > 0) {
                return;
            }
        }
        complete(null, new FacebookException("No login method could start"));
    }

    /** A null token with a null error means the user cancelled. */
    public void complete(AuthToken result, Exception failure) {
        token = result;
        error = failure;
        pendingRequest = null;
        if (result != null && activity != null) {
            prefs().edit().putString("access_token", result.token).putString("user_id", result.userId)
                    .putLong("expires_at", result.expires == null ? 0L : result.expires.getTime())
                    .putString("granted_scopes", String.join(",", result.permissions)).apply();
        }
        if (activity != null && !activity.isFinishing()) {
            Intent data = new Intent();
            if (result != null) {
                data.putExtra("access_token", result.token).putExtra("user_id", result.userId);
            } else if (failure != null) {
                data.putExtra("error", failure.getMessage());
            }
            activity.setResult(result != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        }
    }

    public Bundle loadSavedToken() {
        if (activity == null) {
            return null;
        }
        SharedPreferences prefs = prefs();
        String saved = prefs.getString("access_token", null);
        if (saved == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("access_token", saved);
        bundle.putString("user_id", prefs.getString("user_id", null));
        long expiresAt = prefs.getLong("expires_at", 0L);
        if (expiresAt != 0) {
            long left = (expiresAt - System.currentTimeMillis()) / 1000L;
            bundle.putLong("expires_in", left > 0 ? left : -1L);
        }
        bundle.putString("granted_scopes", prefs.getString("granted_scopes", ""));
        return bundle;
    }

    public void clearSavedToken() {
        if (activity != null) {
            prefs().edit().clear().apply();
        }
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("login_client_token", Context.MODE_PRIVATE);
    }
}
