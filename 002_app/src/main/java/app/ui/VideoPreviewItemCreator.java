/*
 * Recreates a video preview item from a parcel that holds a serialized object followed by a
 * string, read in that order; newArray returns a typed array of nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem;

public final class VideoPreviewItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new TakoContentPreviewItem.Video((PageEvent8) parcel.readSerializable(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new TakoContentPreviewItem.Video[i];
    }
}
