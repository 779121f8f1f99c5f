/*
 * Recreates an image share model from a parcel by reading back its share info as one serialized
 * object; newArray returns a typed array of nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tako.share.panel.TakoImageShareModel;

public final class ImageShareModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TakoImageShareModel((ImageShareInfo) parcel.readSerializable());
    }

    @Override
    public final Object[] newArray(int i) {
        return new TakoImageShareModel[i];
    }
}
