/*
 * Rebuilds a ParcelableSparseIntArray from a parcel laid out as a count, then a key array, then a
 * value array, putting each pair in index order; newArray returns a typed array of nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.internal.ParcelableSparseIntArray;

public final class SparseIntArrayCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readInt = parcel.readInt();
        ParcelableSparseIntArray parcelableSparseIntArray = new ParcelableSparseIntArray(readInt);
        int[] keys = new int[readInt];
        int[] values = new int[readInt];
        // readIntArray needs arrays of the stored length, so the leading count must match both
        // arrays; a count of zero yields an empty map.
        parcel.readIntArray(keys);
        parcel.readIntArray(values);
        for (int i = 0; i < readInt; i++) {
            parcelableSparseIntArray.put(keys[i], values[i]);
        }
        return parcelableSparseIntArray;
    }

    @Override
    public final Object[] newArray(int i) {
        return new ParcelableSparseIntArray[i];
    }
}
