/*
 * A Parcelable media item whose parcel form carries only its uri; the back reference to its owning
 * group is not written.
 */
package app.auth.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** One item of a MediaGroup; the group sets owner when it restores its items. */
public final class MediaItemData implements Parcelable {
    public static final Parcelable.Creator<MediaItemData> CREATOR = new Parcelable.Creator<MediaItemData>() {
        @Override
        public MediaItemData createFromParcel(Parcel source) {
            // A restored item starts with owner null until something sets it.
            MediaItemData item = new MediaItemData();
            item.uri = source.readString();
            return item;
        }

        @Override
        public MediaItemData[] newArray(int size) {
            return new MediaItemData[size];
        }
    };

    public String uri;
    public MediaGroup owner;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(uri);
    }
}
