/*
 * Reads a PromoSticker back from a Parcel in a fixed order: an optional sticker list, then an
 * optional UI config, then a string. The writer must use the same order and presence flags.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PromoSticker;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PromoStickerUiConfig;

import java.util.ArrayList;

public final class PromoStickerCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList;
        int i = 0;
        // A leading int of 0 marks a null list. Otherwise a count follows, and that many
        // parcelables are read with PromoSticker's class loader; a count of 0 gives an empty list.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt);
            while (i != readInt) {
                arrayList2.add(parcel.readParcelable(PromoSticker.class.getClassLoader()));
                i++;
            }
            arrayList = arrayList2;
        }
        // The same presence-flag scheme applies to the UI config, which is read through its own
        // CREATOR.
        PromoStickerUiConfig createFromParcel = parcel.readInt() == 0 ? null : (PromoStickerUiConfig) PromoStickerUiConfig.CREATOR.createFromParcel(parcel);
        String readString = parcel.readString();
        return new PromoSticker(arrayList, createFromParcel, readString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PromoSticker[i];
    }
}
