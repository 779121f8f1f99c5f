/*
 * Parcelable creator that rebuilds ShortTouch objects from a parcel and allocates typed ShortTouch
 * arrays.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.ShortTouch;

public final class ShortTouchCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // One int is consumed and dropped; the ShortTouch is built without any data from the
        // parcel.
        parcel.readInt();
        return new ShortTouch();
    }

    @Override
    public final Object[] newArray(int i) {
        return new ShortTouch[i];
    }
}
