/*
 * Rebuilds a SaleProp from a Parcel, reading twelve fields in the order the constructor takes
 * them. Each nullable Boolean or Integer is a presence int followed by its value. The value list
 * is a presence int, a count, then that many SalePropValue entries. The rich-text scarcity is read
 * as a self-describing Parcelable.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.ArrayList;

public final class SalePropCreator implements Parcelable.Creator {
  @Override
  public Object[] newArray(int size) {
    return new SaleProp[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    String propName = in.readString();
    String propCode = in.readString();
    Boolean allowEmptyLabel = in.readInt() == 0 ? null : in.readInt() != 0;
    String usDisplayPropName = in.readString();
    java.util.List<SalePropValue> salePropValueList;
    if (in.readInt() == 0) {
      salePropValueList = null;
    } else {
      // A negative count makes the ArrayList constructor throw. Each element is read inline by
      // SalePropValue.CREATOR, with no per-element null flag.
      int size = in.readInt();
      salePropValueList = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        salePropValueList.add((SalePropValue) SalePropValue.CREATOR.createFromParcel(in));
      }
    }
    // Unlike the other numbers, groupSequence has no presence flag and is never null.
    int groupSequence = in.readInt();
    Integer maxSelectNum = in.readInt() == 0 ? null : in.readInt();
    String emptyWarningMessage = in.readString();
    Boolean canEditCustomizeInfo = in.readInt() == 0 ? null : in.readInt() != 0;
    Boolean hideScarcity = in.readInt() == 0 ? null : in.readInt() != 0;
    ECRichText scarcity = in.readParcelable(SaleProp.class.getClassLoader());
    Boolean multiSelect = in.readInt() == 0 ? null : in.readInt() != 0;
    return new SaleProp(propName, propCode, allowEmptyLabel, usDisplayPropName, salePropValueList, groupSequence, maxSelectNum, emptyWarningMessage, canEditCustomizeInfo, hideScarcity, scarcity, multiSelect);
  }
}
