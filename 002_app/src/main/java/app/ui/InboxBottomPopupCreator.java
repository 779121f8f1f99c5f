/*
 * Parcelable creator for AIGroupShotEntry.OutChat.InboxBottomPopup. createFromParcel discards one
 * int and returns the shared INSTANCE; newArray gives a typed array of null slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class InboxBottomPopupCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGroupShotEntry.OutChat.InboxBottomPopup.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.OutChat.InboxBottomPopup[i];
    }
}
