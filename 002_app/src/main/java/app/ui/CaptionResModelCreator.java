/*
 * Rebuilds a CaptionResModel from a Parcel whose single int is read as a boolean, nonzero meaning
 * true.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.CaptionResModel;

public final class CaptionResModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CaptionResModel(parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CaptionResModel[size];
    }
}
