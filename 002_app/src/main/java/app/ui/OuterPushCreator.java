/*
 * Parcelable creator for the OUTER_PUSH recall way; the int in the parcel is read and discarded,
 * and the shared INSTANCE is returned.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC;

public final class OuterPushCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.readInt();
        return AIGC.RecallWay.OUTER_PUSH.INSTANCE;
    }

    @Override
    public final Object[] newArray(int size) {
        return new AIGC.RecallWay.OUTER_PUSH[size];
    }
}
