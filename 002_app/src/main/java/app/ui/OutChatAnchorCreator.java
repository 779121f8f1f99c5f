/*
 * Parcelable creator for AIGroupShotEntry.OutChat.OutChatAnchor. createFromParcel reads and
 * discards one int, then returns the shared INSTANCE; newArray returns a typed array of null
 * slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class OutChatAnchorCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGroupShotEntry.OutChat.OutChatAnchor.INSTANCE;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.OutChat.OutChatAnchor[i];
    }
}
