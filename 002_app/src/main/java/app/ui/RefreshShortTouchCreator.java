/*
 * Parcelable creator that rebuilds RefreshShortTouchResponse objects from a parcel and allocates
 * typed arrays of them.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.common.api.RefreshShortTouchResponse;

public final class RefreshShortTouchCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // One int is read and dropped, and the response is built without any data from the parcel.
        parcel.readInt();
        return new RefreshShortTouchResponse();
    }

    @Override
    public final Object[] newArray(int i) {
        return new RefreshShortTouchResponse[i];
    }
}
