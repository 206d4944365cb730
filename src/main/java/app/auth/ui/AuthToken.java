/*
 * Holds one login's access token and carries it between components as a Parcelable. fill turns the
 * sign-in service's answer bundle into fields, and fails on an error answer, a missing token or an
 * expiry that has already passed. The parcel constructor and writeToParcel must keep the same
 * field order, with dates stored as epoch milliseconds and 0 standing for no date.
 */
package app.auth.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Access token of a login: token text, user, app, granted permissions and expiry dates. */
public final class AuthToken implements Parcelable {
    public static final Parcelable.Creator<AuthToken> CREATOR = new ParcelCreator(7);

    public String token;
    public String userId;
    public String applicationId;
    public List<String> permissions = new ArrayList<>();
    public Date expires;
    public Date dataAccessExpires;

    public AuthToken(String applicationId) {
        this.applicationId = applicationId;
    }

    public AuthToken(Parcel parcel) {
        token = parcel.readString();
        userId = parcel.readString();
        applicationId = parcel.readString();
        parcel.readStringList(permissions);
        long e = parcel.readLong();
        long d = parcel.readLong();
        // A stored 0 means the date was null when written, so a real date at epoch zero would come
        // back as null.
        expires = e == 0 ? null : new Date(e);
        dataAccessExpires = d == 0 ? null : new Date(d);
    }

    /**
     * Takes the answer of the sign-in service: "error_code"/"error_type"/"error_message" fail the
     * login, otherwise "access_token", "user_id", "expires_in" (seconds) and "granted_scopes" fill
     * this token.
     */
    public void fill(Bundle bundle) {
        if (bundle.containsKey("error_code")) {
            throw new FacebookServiceException(new FacebookRequestError(bundle.getInt("error_code"),
                    bundle.getString("error_type"), bundle.getString("error_message")));
        }
        String accessToken = bundle.getString("access_token");
        if (accessToken == null || accessToken.isEmpty()) {
            throw new FacebookException("Authorization response has no access token");
        }
        token = accessToken;
        userId = bundle.getString("user_id");
        long expiresIn = bundle.getLong("expires_in", 0L);
        // expires_in counts seconds from now: 3600 gives the current time plus 3,600,000 ms, while
        // 0 or a missing key leaves no expiry.
        expires = expiresIn != 0 ? new Date(System.currentTimeMillis() + expiresIn * 1000L) : null;
        // Reached with a date only for a non-zero expires_in; a negative value gives a past date
        // and fails here.
        if (expires != null && expires.getTime() <= System.currentTimeMillis()) {
            throw new FacebookException("Access token has expired");
        }
        long dataExpires = bundle.getLong("data_access_expiration_time", 0L);
        // Unlike expires_in, this is an absolute time in epoch seconds, so 1700000000 becomes
        // 1700000000000 ms; 0 or a negative value means no date.
        dataAccessExpires = dataExpires > 0 ? new Date(dataExpires * 1000L) : null;
        // Cleared first so a refilled token keeps only the scopes of this answer; empty pieces
        // from ",," or a trailing comma are skipped.
        permissions.clear();
        String scopes = bundle.getString("granted_scopes");
        if (scopes != null) {
            for (String scope : scopes.split(",")) {
                if (!scope.isEmpty()) permissions.add(scope);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(token);
        parcel.writeString(userId);
        parcel.writeString(applicationId);
        parcel.writeStringList(permissions);
        parcel.writeLong(expires == null ? 0 : expires.getTime());
        parcel.writeLong(dataAccessExpires == null ? 0 : dataAccessExpires.getTime());
    }
}
