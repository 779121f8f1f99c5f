/*
 * Parcelable creator that rebuilds a SubActionSheetAction from a parcel and allocates typed arrays
 * of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetAction;

public final class SubActionSheetActionCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Reads the label, then the int type, then the identifier; this order must match how the
        // action was written, or fields are read from the wrong positions.
        String label = parcel.readString();
        int type = parcel.readInt();
        String identifier = parcel.readString();
        return new SubActionSheetAction(label, type, identifier);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SubActionSheetAction[size];
    }
}
