/*
 * Parcelable creator for AIGroupShotEntry.InChat.ActionBar. Reading consumes one int from the
 * parcel and returns the shared INSTANCE, so every read yields the same object.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotEntry;

public final class ActionBarCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGroupShotEntry.InChat.ActionBar.INSTANCE;
    }

    @Override
    public final Object[] newArray(int i) {
        return new AIGroupShotEntry.InChat.ActionBar[i];
    }
}
