/*
 * Rebuilds a PublishFailMsg from a string followed by two ints read as booleans, nonzero meaning
 * true; the flags go to the constructor in the order they were read.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.shortvideo.PublishFailMsg;

public final class PublishFailMsgCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PublishFailMsg(parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublishFailMsg[size];
    }
}
