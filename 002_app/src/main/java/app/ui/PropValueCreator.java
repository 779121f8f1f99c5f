/*
 * Rebuilds a PropValue from a Parcel in its written order: a string, a flagged RegionText, a
 * Parcelable Image, a flagged, counted SkuImage list, a flagged SalePropTag and a flagged, counted
 * string map.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropValue;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.RegionText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuImage;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PropValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        RegionText regionText = (RegionText) (parcel.readInt() == 0 ? null : RegionText.CREATOR.createFromParcel(parcel));
        // Unlike the flagged fields, the Image goes through readParcelable with PropValue's class
        // loader, which handles a null Image without a separate int flag.
        Image image = (Image) parcel.readParcelable(PropValue.class.getClassLoader());
        ArrayList arrayList = null;
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(SkuImage.CREATOR.createFromParcel(parcel));
            }
        }
        SalePropTag salePropTag = (SalePropTag) (parcel.readInt() == 0 ? null : SalePropTag.CREATOR.createFromParcel(parcel));
        LinkedHashMap linkedHashMap = null;
        // Map entries are read as key then value. With a repeated key the later value wins, so the
        // size can fall below the count.
        if (parcel.readInt() != 0) {
            int readInt2 = parcel.readInt();
            linkedHashMap = new LinkedHashMap(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
        }
        return new PropValue(readString, regionText, image, arrayList, salePropTag, linkedHashMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PropValue[i];
    }
}
