/*
 * Rebuilds a PdpSkuPropDropdownItemDataModel from a Parcel by reading its six constructor
 * arguments in a fixed order that must match the order they were written. A Parcel carries no
 * field names, so one missed or extra read shifts every later value.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.DropdownProperty;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.PdpSkuPropDropdownItemDataModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.dropdown.PropClientMetadata;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropButton;

import java.util.ArrayList;

public final class PdpSkuPropDropdownItemDataModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String readString = parcel.readString();
        PropClientMetadata propClientMetadata = null;
        // An int flag of 0 means null, and any other value means a PropButton follows.
        PropButton propButton = (PropButton) (parcel.readInt() == 0 ? null : PropButton.CREATOR.createFromParcel(parcel));
        String readString2 = parcel.readString();
        ArrayList arrayList = null;
        // The list is flagged the same way and then prefixed by its size. For example, flag 1 and
        // size 2 read two DropdownProperty entries, while a negative size makes the ArrayList
        // constructor throw.
        if (parcel.readInt() != 0) {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(DropdownProperty.CREATOR.createFromParcel(parcel));
            }
        }
        if (parcel.readInt() != 0) {
            propClientMetadata = (PropClientMetadata) PropClientMetadata.CREATOR.createFromParcel(parcel);
        }
        // The Icon is read last through readParcelable, using the model's class loader to resolve
        // its class.
        return new PdpSkuPropDropdownItemDataModel(readString, propButton, readString2, arrayList, propClientMetadata, (Icon) parcel.readParcelable(PdpSkuPropDropdownItemDataModel.class.getClassLoader()));
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of the given length in which every slot is null.
        return new PdpSkuPropDropdownItemDataModel[i];
    }
}
