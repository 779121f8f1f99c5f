/*
 * Rebuilds a location sticker model from a Parcel in a fixed read order: base sticker, theme by
 * enum name, serialized place data, a flag, a float, a nullable boolean, and a final flag.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.poi.PoiData;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.location.LocationStickerModel;

public final class LocationStickerModelCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The nullable Boolean has a presence int: 0 gives null, otherwise a second int gives its
        // value; StickerTheme.valueOf throws on an unknown name.
        return new LocationStickerModel(BaseStickerModel.CREATOR.createFromParcel(parcel), StickerTheme.valueOf(parcel.readString()), (PoiData)parcel.readSerializable(), parcel.readInt() != 0, parcel.readFloat(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int n) {
        return new LocationStickerModel[n];
    }
}
