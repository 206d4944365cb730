/*
 * Holds one string read from a parcel when it is constructed.
 */
package app.auth.ui;

import android.os.Parcel;

public final class ParcelableModelB {
    public final String value;

    public ParcelableModelB(Parcel parcel) {
        this.value = parcel.readString();
    }
}
