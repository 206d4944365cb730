package app.auth.ui;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable holding three strings and two longs.
 */
public final class TokenParcel implements Parcelable {
    public String firstText;
    public String secondText;
    public String thirdText;
    public long firstNumber;
    public long secondNumber;
    public static final Parcelable.Creator<TokenParcel> CREATOR = new ParcelCreator(1);

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeString(this.firstText);
        parcel.writeString(this.secondText);
        parcel.writeString(this.thirdText);
        parcel.writeLong(this.firstNumber);
        parcel.writeLong(this.secondNumber);
    }
}
