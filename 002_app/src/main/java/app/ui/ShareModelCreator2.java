/*
 * Reads two strings. Java evaluates arguments left to right, so the first string read becomes
 * ShareModel's first constructor argument.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.ugc.aweme.creation.base.ShareModel;

public final class ShareModelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ShareModel(parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShareModel[size];
    }
}
