/*
 * Rebuilds a PropClientMetadata from a Parcel: a flagged, counted list of Prop, followed by two
 * flagged, counted string-to-string maps, read in that order and passed to the constructor in the
 * same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.PropClientMetadata;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class PropClientMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        LinkedHashMap linkedHashMap = null;
        ArrayList arrayList = null;
        // A flag of 0 yields null rather than an empty list, so a missing list stays distinct from
        // an empty one.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Prop.CREATOR.createFromParcel(parcel));
            }
        }
        LinkedHashMap linkedHashMap2 = null;
        if (parcel.readInt() == 0) {
            linkedHashMap2 = null;
        } else {
            // Each entry is a key string followed by a value string, and LinkedHashMap keeps
            // parcel order. A repeated key keeps only its last value, so the map can end up
            // smaller than the count.
            int readInt2 = parcel.readInt();
            linkedHashMap2 = new LinkedHashMap(readInt2);
            for (int i2 = 0; i2 != readInt2; i2++) {
                linkedHashMap2.put(parcel.readString(), parcel.readString());
            }
        }
        if (parcel.readInt() != 0) {
            int readInt3 = parcel.readInt();
            linkedHashMap = new LinkedHashMap(readInt3);
            for (int i3 = 0; i3 != readInt3; i3++) {
                linkedHashMap.put(parcel.readString(), parcel.readString());
            }
        }
        return new PropClientMetadata(arrayList, linkedHashMap2, linkedHashMap);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PropClientMetadata[i];
    }
}
