/*
 * Parcelable creator that rebuilds EntranceBubbleExtraInfo from a single string read at the
 * parcel's current position. newArray supplies a null-filled array of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBubbleExtraInfo;

public final class EntranceBubbleExtraInfoCreator implements Parcelable.Creator<EntranceBubbleExtraInfo> {
    @Override
    public final EntranceBubbleExtraInfo createFromParcel(Parcel parcel) {
        return new EntranceBubbleExtraInfo(parcel.readString());
    }

    @Override
    public final EntranceBubbleExtraInfo[] newArray(int size) {
        return new EntranceBubbleExtraInfo[size];
    }
}
