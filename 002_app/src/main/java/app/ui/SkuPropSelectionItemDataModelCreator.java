/*
 * Rebuilds a SkuPropSelectionItemDataModel from a Parcel by reading ten constructor arguments in
 * their written order. Nullable objects and boxed values each sit behind an int flag where 0 means
 * null, so one skipped or extra read shifts every field after it.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.goda.v2.model.dto.GodaV2Style;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.Prop;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropTextCellWidth;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropTrailingButton;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.SkuPropSelectionItemDataModel;

import java.util.ArrayList;

public final class SkuPropSelectionItemDataModelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ArrayList arrayList = null;
        // A 0 flag gives a null list. Otherwise a count follows, and that many Prop entries are
        // decoded.
        if (parcel.readInt() == 0) {
            arrayList = null;
        } else {
            int readInt = parcel.readInt();
            arrayList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                arrayList.add(Prop.CREATOR.createFromParcel(parcel));
            }
        }
        PropButton propButton = (PropButton) (parcel.readInt() == 0 ? null : PropButton.CREATOR.createFromParcel(parcel));
        String readString = parcel.readString();
        // A present Integer is read as flag then value, so 1, 3 gives 3.
        Integer intValue = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        // GodaV2Style uses readParcelable, which carries its own null marker instead of an int
        // flag.
        GodaV2Style godaV2Style = (GodaV2Style) parcel.readParcelable(SkuPropSelectionItemDataModel.class.getClassLoader());
        // A nullable Boolean is read as flag then value, with any non-zero value taken as true. So
        // 1, 0 gives FALSE, 1, 5 gives TRUE, and a lone 0 gives null.
        Boolean boolValue = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        Boolean boolValue2 = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
        PropTrailingButton propTrailingButton = (PropTrailingButton) (parcel.readInt() == 0 ? null : PropTrailingButton.CREATOR.createFromParcel(parcel));
        PropTextCellWidth propTextCellWidth = (PropTextCellWidth) (parcel.readInt() == 0 ? null : PropTextCellWidth.CREATOR.createFromParcel(parcel));
        Integer intValue2 = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new SkuPropSelectionItemDataModel(arrayList, propButton, readString, intValue, godaV2Style, boolValue, boolValue2, propTrailingButton, propTextCellWidth, intValue2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SkuPropSelectionItemDataModel[i];
    }
}
