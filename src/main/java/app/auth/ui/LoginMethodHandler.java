package app.auth.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One way to log in; the client tries its handlers in turn until one starts. */
public abstract class LoginMethodHandler implements Parcelable {
    public LoginClient loginClient;
    /** Values this handler keeps across a parcel round trip, e.g. the device code in use. */
    public Bundle extras = new Bundle();

    public LoginMethodHandler() {
    }

    public LoginMethodHandler(Parcel parcel) {
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        if (read != null) {
            extras = read;
        }
    }

    public LoginClient getLoginClient() {
        return loginClient;
    }

    public abstract String getLoginType();

    /** Returns how many steps were started; 0 means this handler cannot log in here. */
    public abstract int startLogin(LoginRequest request);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
    }
}
