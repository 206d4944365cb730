/*
 * Holds one string read from a parcel when it is constructed.
 */
package app.auth.ui;

import android.os.Parcel;

public final class ParcelableModelU {
    public final String value;

    public ParcelableModelU(Parcel parcel) {
        this.value = parcel.readString();
    }
}
