/*
 * Holds one string read from a parcel when it is constructed.
 */
package app.auth.ui;

import android.os.Parcel;

public final class ParcelableModelX {
    public final String value;

    public ParcelableModelX(Parcel parcel) {
        this.value = parcel.readString();
    }
}
