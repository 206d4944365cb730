/*
 * Rebuilds parcelled objects of several types from one Parcelable.Creator, with the constructor's
 * kind choosing the type. createFromParcel and newArray share the same kind-to-type table, and
 * both fall back to ParcelableModelU for any kind outside 0 to 8. Kinds 1 and 6 read their fields
 * inline.
 */
package app.auth.ui

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import utility.ParcelUtils

class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {

    /**
     * The cast to T is unchecked, so a kind that does not match T fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T {
        return when (kind) {
            0 -> LoginHandler(source)
            // Three strings and then two longs, read in the order they were written.
            1 -> TokenParcel().apply {
                firstText = source.readString()
                secondText = source.readString()
                thirdText = source.readString()
                firstNumber = source.readLong()
                secondNumber = source.readLong()
            }
            2 -> DeviceAuthLogin(source)
            3 -> ParcelableModelV(source)
            4 -> ParcelableModelW(source)
            5 -> ParcelableModelX(source)
            6 -> MediaGroup().apply {
                currentIndex = -1
                // A null array becomes empty, and entries that are not MediaItemData are skipped,
                // so items can be shorter than the written array.
                val parcelables: Array<Parcelable> =
                    source.readParcelableArray(MediaItemData::class.java.classLoader)
                        ?: emptyArray<Parcelable>()
                val values = ArrayList<MediaItemData>()
                for (parcelable in parcelables) {
                    // Each item keeps a reference back to the group that holds it
                    val item = (parcelable as? MediaItemData)?.also { it.owner = this }
                    if (item != null) {
                        values.add(item)
                    }
                }
                items = values.toTypedArray()
                currentIndex = source.readInt()
                // The items are followed by the index, the AuthToken and two maps, in that order.
                // A null map leaves its field null rather than empty.
                authToken = source.readParcelable<AuthToken>(AuthToken::class.java.classLoader)
                var map = ParcelUtils.readMap(source)
                extras = map?.toMutableMap()
                map = ParcelUtils.readMap(source)
                extraData = map?.toMutableMap()
            }
            7 -> AuthToken(source)
            8 -> ParcelableModelB(source)
            else -> ParcelableModelU(source)
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            0 -> arrayOfNulls<LoginHandler>(size)
            1 -> arrayOfNulls<TokenParcel>(size)
            2 -> arrayOfNulls<DeviceAuthLogin>(size)
            3 -> arrayOfNulls<ParcelableModelV>(size)
            4 -> arrayOfNulls<ParcelableModelW>(size)
            5 -> arrayOfNulls<ParcelableModelX>(size)
            6 -> arrayOfNulls<MediaGroup>(size)
            7 -> arrayOfNulls<AuthToken>(size)
            8 -> arrayOfNulls<ParcelableModelB>(size)
            else -> arrayOfNulls<ParcelableModelU>(size)
        } as Array<T?>
    }
}
