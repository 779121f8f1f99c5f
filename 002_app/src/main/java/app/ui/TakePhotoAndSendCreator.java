/*
 * Rebuilds an Action.TakePhotoAndSend from three fields read in order. First is a nullable Long
 * stored behind an int presence flag (0 means null, otherwise a long follows), then a boolean
 * stored as an int, then a string. The constructor takes them in the order long, text, flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class TakePhotoAndSendCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        Long longValue = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
        boolean flag = parcel.readInt() != 0;
        String text = parcel.readString();
        return new IMAiGroupShotConfig.Action.TakePhotoAndSend(longValue, text, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.Action.TakePhotoAndSend[i];
    }
}
