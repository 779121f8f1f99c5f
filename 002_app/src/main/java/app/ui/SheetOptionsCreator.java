/*
 * Parcelable creator that rebuilds SheetOptions from a parcel and allocates typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.subscription.pgc.core.design.sheet.SheetOptions;

public final class SheetOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        SheetOptions options = new SheetOptions();
        // Fields are read in a fixed order: style, corner radius, draggable byte, dim type. The
        // writing side must use exactly this order.
        options.sheetStyle = parcel.readInt();
        options.cornerRadiusPx = parcel.readInt();
        // Any non-zero byte means draggable.
        options.isDraggable = parcel.readByte() != 0;
        options.dimBehindType = parcel.readInt();
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new SheetOptions[size];
    }
}
