/*
 * Rebuilds LinkAnchorModel instances from a Parcel, reading the base sticker and then its link
 * fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkAnchorModel;

public final class LinkAnchorModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Order: the base sticker through BaseStickerModel.CREATOR, then three strings in
        // constructor-argument order. Swapping reads would silently mix up the string fields.
        return new LinkAnchorModel(BaseStickerModel.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
        return new LinkAnchorModel[i];
    }
}
