/*
 * Parcelable creator for AIGroupShotEntry.InChat.MessageCardTryGroupShot. createFromParcel
 * discards one int and returns the shared INSTANCE; newArray gives a typed array of null slots.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class MessageCardTryGroupShotCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGroupShotEntry.InChat.MessageCardTryGroupShot.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.InChat.MessageCardTryGroupShot[i];
    }
}
