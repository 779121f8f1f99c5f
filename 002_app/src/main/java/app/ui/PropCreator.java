/*
 * Rebuilds a Prop from a Parcel: a flagged RegionText, a string, a flagged Integer, a second
 * string and a flagged, counted list of PropValue, read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropValue;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.RegionText;

import java.util.ArrayList;

public final class PropCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        RegionText regionText = (RegionText) (parcel.readInt() == 0 ? null : RegionText.CREATOR.createFromParcel(parcel));
        String readString = parcel.readString();
        // A present Integer costs two ints, so 1 then 7 gives 7. A lone 0 gives null, and no
        // second int is read.
        Integer intValue = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        String readString2 = parcel.readString();
        ArrayList arrayList = null;
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                // PropValue.CREATOR must consume exactly the bytes of one entry for the next entry
                // to line up.
                arrayList.add(PropValue.CREATOR.createFromParcel(parcel));
            }
        }
        return new Prop(regionText, readString, intValue, readString2, arrayList);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Prop[i];
    }
}
