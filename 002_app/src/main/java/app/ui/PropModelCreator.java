/*
 * Rebuilds a PropModel from one string read from the parcel; newArray returns a PropModel array of
 * the given length.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.PropModel;

public final class PropModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PropModel(parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new PropModel[size];
    }
}
