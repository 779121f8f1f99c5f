/*
 * Rebuilds a LocationUseBar from a Parcel by reading one string, an Icon, four strings and a
 * second Icon, in exactly that order. The writer must use the same order, or the values land in
 * the wrong fields. Both Icons load with LocationUseBar's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.LocationUseBar;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;

public final class LocationUseBarCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LocationUseBar(
            parcel.readString(),
            (Icon) parcel.readParcelable(LocationUseBar.class.getClassLoader()),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            (Icon) parcel.readParcelable(LocationUseBar.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed LocationUseBar array of the requested size, with all slots null.
        return new LocationUseBar[size];
    }
}
