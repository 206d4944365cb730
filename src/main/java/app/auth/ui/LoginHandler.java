package app.auth.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.FacebookException;

/** Login method that reuses the token kept from an earlier login, checked like a fresh answer. */
public final class LoginHandler extends LoginMethodHandler {
    public static final Parcelable.Creator<LoginHandler> CREATOR = new ParcelCreator(0);

    public LoginHandler(LoginClient loginClient) {
        this.loginClient = loginClient;
    }

    public LoginHandler(Parcel parcel) {
        super(parcel);
    }

    @Override
    public String getLoginType() {
        return "get_token";
    }

    @Override
    public int startLogin(LoginRequest request) {
        Bundle saved = loginClient.loadSavedToken();
        if (saved == null) {
            return 0;
        }
        DeviceAuthLogin.instance.getExecutor().execute(new DispatchTask(this, new AuthToken(request.applicationId), saved, 0));
        return 1;
    }

    public void processBundle(AuthToken token, Bundle bundle) {
        token.fill(bundle);
    }

    /** A kept token that no longer passes is dropped and the next login method is tried. */
    public void onComplete(AuthToken token, Bundle bundle, FacebookException error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                loginClient.clearSavedToken();
                loginClient.tryNextHandler();
            } else {
                loginClient.complete(token, null);
            }
        });
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
