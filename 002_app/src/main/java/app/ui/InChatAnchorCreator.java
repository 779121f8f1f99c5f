/*
 * Parcelable creator for AIGroupShotEntry.InChat.InChatAnchor. Reading discards one int from the
 * parcel and returns the shared INSTANCE rather than a new object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class InChatAnchorCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGroupShotEntry.InChat.InChatAnchor.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.InChat.InChatAnchor[i];
    }
}
