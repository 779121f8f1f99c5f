/*
 * Parcelable creator that rebuilds CustomizedPropInfo by handing the whole Parcel to its
 * constructor. It also allocates arrays of the requested size when Android asks for them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.sticker.CustomizedPropInfo;

public final class CustomizedPropInfoCreator implements Parcelable.Creator<CustomizedPropInfo> {
    @Override
    public final CustomizedPropInfo createFromParcel(Parcel parcel) {
        return new CustomizedPropInfo(parcel);
    }

    @Override
    public final CustomizedPropInfo[] newArray(int size) {
        return new CustomizedPropInfo[size];
    }
}
