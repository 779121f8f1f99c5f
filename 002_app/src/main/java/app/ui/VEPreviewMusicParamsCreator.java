/*
 * Parcelable creator for VEPreviewMusicParams: rebuilds one from a parcel through its Parcel
 * constructor, and allocates typed arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import dmt.av.video.VEPreviewMusicParams;

public final class VEPreviewMusicParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new VEPreviewMusicParams(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new VEPreviewMusicParams[i];
    }
}
