/*
 * Rebuilds a ContactData.UserIds from a parcel that holds only a string list, read with
 * createStringArrayList. newArray returns a typed array of null slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class UserIdsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.ContactSelectConfig.ContactData.UserIds(parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.ContactSelectConfig.ContactData.UserIds[i];
    }
}
