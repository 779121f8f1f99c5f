/*
 * Parcelable creator that rebuilds an AutoCutStyleNextBtnConfig from a parcel holding a float then
 * an int, and allocates typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AutoCutStyleNextBtnConfig;

public final class AutoCutStyleNextBtnConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The read order, float before int, must match the order the config writes its fields.
        return new AutoCutStyleNextBtnConfig(parcel.readFloat(), parcel.readInt());
    }

    @Override
    public final Object[] newArray(int i) {
        return new AutoCutStyleNextBtnConfig[i];
    }
}
