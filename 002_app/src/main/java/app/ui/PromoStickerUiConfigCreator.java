/*
 * Rebuilds PromoStickerUiConfig from a Parcel by reading a single string, and allocates typed
 * arrays when the Parcelable machinery asks.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PromoStickerUiConfig;

public final class PromoStickerUiConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        return new PromoStickerUiConfig(readString);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PromoStickerUiConfig[i];
    }
}
