package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class GroupShotCardCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The int is consumed only to keep the read position aligned; the singleton is always
        // returned.
        parcel.readInt();
        return AIGroupShotEntry.InChat.GroupShotCard.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.InChat.GroupShotCard[i];
    }
}
