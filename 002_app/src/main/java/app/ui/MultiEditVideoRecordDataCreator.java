/*
 * Hands the whole Parcel to MultiEditVideoRecordData's constructor, so the field read order is
 * defined there; newArray gives typed arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoRecordData;

public final class MultiEditVideoRecordDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new MultiEditVideoRecordData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MultiEditVideoRecordData[size];
    }
}
