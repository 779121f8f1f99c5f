/*
 * Parcelable.Creator for VEWatermarkParam. createFromParcel passes the Parcel to
 * VEWatermarkParam's Parcel constructor, and newArray allocates a VEWatermarkParam array of the
 * requested size, filled with null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.vesdk.VEWatermarkParam;

public final class WatermarkParamCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        return new VEWatermarkParam(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new VEWatermarkParam[i];
    }
}
