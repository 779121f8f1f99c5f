/*
 * A Parcelable creator that rebuilds EmoteModel objects from a Parcel and allocates typed
 * EmoteModel arrays for Android's parceling machinery.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.android.live.base.model.emoji.EmoteModel;

public final class EmoteModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel source) {
        return new EmoteModel(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EmoteModel[size];
    }
}
