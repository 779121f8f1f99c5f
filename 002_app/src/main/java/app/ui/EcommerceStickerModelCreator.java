/*
 * Rebuilds EcommerceStickerModel instances from a Parcel, reading the base sticker and then its
 * e-commerce fields.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.sticker.EcommerceStickerModel;
import com.ss.android.ugc.aweme.sticker.data.EcommerceStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;

public final class EcommerceStickerModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Order: a nested BaseStickerModel read with this class's loader, a serialized
        // EcommerceStickerStruct, then an int where any non-zero value becomes true.
        return new EcommerceStickerModel((BaseStickerModel) parcel.readParcelable(EcommerceStickerModel.class.getClassLoader()), (EcommerceStickerStruct) parcel.readSerializable(), parcel.readInt() != 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new EcommerceStickerModel[i];
    }
}
