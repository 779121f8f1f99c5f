/*
 * Rebuilds a SkuImage from a Parcel as a string list followed by an Image read with SkuImage's
 * class loader. The list comes back null if a null list was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuImage;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class SkuImageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SkuImage(parcel.createStringArrayList(), (Image) parcel.readParcelable(SkuImage.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        return new SkuImage[i];
    }
}
