/*
 * Parcelable creator that rebuilds EdpIconEditHintImgConfig objects from a parcel and allocates
 * typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.effectcreator.experiments.EdpIconEditHintImgConfig;

public final class EdpIconEditHintImgConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads three strings in constructor order, so the writing side must write them in that
        // same order.
        return new EdpIconEditHintImgConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        );
    }

    @Override
    public final Object[] newArray(int i) {
        return new EdpIconEditHintImgConfig[i];
    }
}
