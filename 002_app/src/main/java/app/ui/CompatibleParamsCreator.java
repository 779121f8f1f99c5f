/*
 * Rebuilds CompatibleParams from a Parcel and allocates typed arrays for the Parcelable machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CompatibleParams;

public final class CompatibleParamsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads exactly one string, so the writer must have written one string.
        return new CompatibleParams(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new CompatibleParams[i];
    }
}
