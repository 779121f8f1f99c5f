/*
 * Rebuilds a ContactData.ConversationIds from a parcel that holds just a string list, read with
 * createStringArrayList. newArray returns a typed array of null slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.IMAiGroupShotConfig;

public final class ConversationIdsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds(parcel.createStringArrayList());
    }

    @Override
    public final Object[] newArray(int i) {
        return new IMAiGroupShotConfig.ContactSelectConfig.ContactData.ConversationIds[i];
    }
}
