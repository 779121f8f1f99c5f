/*
 * Rebuilds an Action.CreateNewGroup from a parcel that holds one string, which may read back as
 * null. newArray returns a typed array of null slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class CreateNewGroupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.Action.CreateNewGroup(parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.Action.CreateNewGroup[i];
    }
}
