/*
 * Parcelable creator that rebuilds VideoCutInfo by reading two longs, a float and an int in that
 * order. The writing side must write the same values in the same order, or the fields come back
 * shifted.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo;

public final class VideoCutInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new VideoCutInfo(parcel.readLong(), parcel.readLong(), parcel.readFloat(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new VideoCutInfo[i];
    }

}
