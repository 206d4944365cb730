package utility;

import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/** String maps in a parcel: a size (-1 for null), then key/value pairs. */
public final class ParcelUtils {
    public static Map<String, String> readMap(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(parcel.readString(), parcel.readString());
        }
        return map;
    }
}
