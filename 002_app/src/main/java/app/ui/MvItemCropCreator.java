/*
 * Rebuilds an MvItemCrop by reading four floats from a parcel in order, so they must be written in
 * that same order. newArray supplies typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.mvtheme.MvItemCrop;

public final class MvItemCropCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MvItemCrop(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
    }

    @Override
    public final Object[] newArray(int size) {
        return new MvItemCrop[size];
    }
}
