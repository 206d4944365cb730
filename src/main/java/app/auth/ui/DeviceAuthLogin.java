package app.auth.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import kotlin.jvm.internal.Intrinsics;

/**
 * Login method that shows a LoginFragment to run the device login flow.
 */
public final class DeviceAuthLogin extends LoginMethodHandler {

    public final String loginType;
    public static final DeviceAuthCompanion instance = new DeviceAuthCompanion();
    public static final Parcelable.Creator<DeviceAuthLogin> CREATOR = new ParcelCreator(2);
    public static ScheduledThreadPoolExecutor executor;

    /**
     * Restored from a parcel; the type is set again since it is not read from the parcel.
     */
    public DeviceAuthLogin(Parcel parcel) {
        super(parcel);
        this.loginType = "device_auth";
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String getLoginType() {
        return this.loginType;
    }

    @Override
    public final int startLogin(LoginRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        FragmentActivity activity = getLoginClient().getActivity();
        // With no activity, or one that is finishing, nothing is shown, yet the method still
        // returns 1.
        if (activity != null && !activity.isFinishing()) {
            LoginFragment loginFragment = new LoginFragment();
            // The fragment is shown before beginLogin so the request starts in a fragment that is
            // already attached.
            loginFragment.show(activity.getSupportFragmentManager(), "login_with_facebook");
            loginFragment.beginLogin(request);
        }
        return 1;
    }

    public DeviceAuthLogin(LoginClient loginClient) {
        this.loginClient = loginClient;
        this.loginType = "device_auth";
    }
}
