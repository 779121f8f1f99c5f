/*
 * Rebuilds a PageSaleProp from a Parcel by reading its fields in a fixed order: two strings, a
 * nullable Boolean, a nullable list of SalePropValue and a nullable Integer. The writing side must
 * use the same order and encoding.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PageSaleProp;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;

import java.util.ArrayList;

public final class PageSalePropCreator implements Parcelable.Creator {
  @Override
  public Object[] newArray(int size) {
    return new PageSaleProp[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    String propName = in.readString();
    String code = in.readString();
    // A zero int means null; otherwise a second int follows, and any nonzero value is true.
    Boolean formalComboSpec = in.readInt() == 0 ? null : in.readInt() != 0;
    java.util.List<SalePropValue> values;
    if (in.readInt() == 0) {
      values = null;
    } else {
      int size = in.readInt();
      values = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        values.add((SalePropValue) SalePropValue.CREATOR.createFromParcel(in));
      }
    }
    Integer displaySequence = in.readInt() == 0 ? null : in.readInt();
    return new PageSaleProp(propName, code, formalComboSpec, values, displaySequence);
  }
}
