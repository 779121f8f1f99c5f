/*
 * Rebuilds an AlbumUpdateShareParam from a Parcel by reading a string and then a MediaModel, and
 * creates typed arrays for the Parcelable framework.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.im.creative.common.api.model.data.AlbumUpdateShareParam;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;

public final class AlbumUpdateShareParamCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The string is written before the media model
        String str = parcel.readString();
        // The MediaModel is read with the class loader of AlbumUpdateShareParam and goes first to
        // the constructor, even though it is read second.
        return new AlbumUpdateShareParam((MediaModel) parcel.readParcelable(AlbumUpdateShareParam.class.getClassLoader()), str);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AlbumUpdateShareParam[i];
    }
}
