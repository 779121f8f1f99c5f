/*
 * Parcelable creator for SubActionSheetCallback; no parcelled value reaches the new instance.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetCallback;

public final class SubActionSheetCallbackCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The int is read only to move past it in the parcel; its value is discarded and a fresh
        // callback is returned.
        parcel.readInt();
        return new SubActionSheetCallback();
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SubActionSheetCallback[size];
    }
}
