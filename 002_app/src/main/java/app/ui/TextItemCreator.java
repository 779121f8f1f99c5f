/*
 * Rebuilds a TextItem from a parcel by reading, in order, a long, an int (non-zero means true), a
 * string, a double, a long and a string.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.cut_ui.TextItem;

public final class TextItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TextItem(parcel.readLong(), parcel.readInt() != 0, parcel.readString(), parcel.readDouble(), parcel.readLong(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new TextItem[size];
    }
}
