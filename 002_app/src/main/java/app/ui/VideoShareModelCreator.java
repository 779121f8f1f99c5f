/*
 * Recreates a video share model from a parcel by reading back its share info as one serialized
 * object and wrapping it; newArray returns a typed array of nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tako.share.panel.TakoVideoShareModel;

public final class VideoShareModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        TakoVideoShareInfo takoVideoShareInfo = (TakoVideoShareInfo) parcel.readSerializable();
        return new TakoVideoShareModel(takoVideoShareInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TakoVideoShareModel[i];
    }
}
