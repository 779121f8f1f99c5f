/*
 * Parcelable creator that rebuilds MediaModel objects from a Parcel and allocates MediaModel
 * arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class MediaModelCreator implements Parcelable.Creator {

    public MediaModelCreator() {
    }

    @Override
    public java.lang.Object createFromParcel(Parcel parcel) {
        return new MediaModel(parcel);
    }

    @Override
    public java.lang.Object[] newArray(int size) {
        // Returns a MediaModel array rather than Object[], so unparceled arrays keep the element
        // type.
        return new MediaModel[size];
    }
}
