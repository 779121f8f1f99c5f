/*
 * Parcelable creator that rebuilds a SubActionSheetDescription from two strings and allocates
 * typed arrays of it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetDescription;

public final class SubActionSheetDescriptionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The title is read before the description; that order must match how they were written
        // into the parcel.
        String title = parcel.readString();
        String description = parcel.readString();
        return new SubActionSheetDescription(title, description);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SubActionSheetDescription[size];
    }
}
