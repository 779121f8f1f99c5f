/*
 * Parcelable creator for ContactData.NoAction. Reading skips one int in the parcel and returns the
 * shared INSTANCE, so all reads yield that one object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class NoActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return IMAiGroupShotConfig.ContactSelectConfig.ContactData.NoAction.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.ContactSelectConfig.ContactData.NoAction[i];
    }
}
