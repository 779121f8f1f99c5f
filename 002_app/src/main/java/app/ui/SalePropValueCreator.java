/*
 * Rebuilds a SalePropValue from a Parcel in a fixed field order that the writer must match.
 * Tooltip and tag are each a presence int followed by the object's own CREATOR data. The image and
 * every tooltip label are self-describing Parcelables read with SalePropValue's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropTag;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropToolTip;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropValue;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;

public final class SalePropValueCreator implements Parcelable.Creator {
  @Override
  public Object[] newArray(int size) {
    return new SalePropValue[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    String propValue = in.readString();
    String propValueCode = in.readString();
    Image image = in.readParcelable(SalePropValue.class.getClassLoader());
    String usDisplayPropValue = in.readString();
    SalePropToolTip toolTip = (SalePropToolTip) (in.readInt() == 0 ? null : SalePropToolTip.CREATOR.createFromParcel(in));
    SalePropTag salePropTag = (SalePropTag) (in.readInt() == 0 ? null : SalePropTag.CREATOR.createFromParcel(in));
    // A zero presence int yields null; otherwise a second int follows, and nonzero means disabled.
    Boolean disabled = in.readInt() == 0 ? null : in.readInt() != 0;
    java.util.List<Parcelable> salePropToolTipLabels;
    if (in.readInt() == 0) {
      salePropToolTipLabels = null;
    } else {
      // Labels follow a presence int and a count. Entries are added as read, so the list holds
      // exactly count items, in parcel order.
      int size = in.readInt();
      salePropToolTipLabels = new ArrayList<>(size);
      for (int i = 0; i != size; i++) {
        salePropToolTipLabels.add(in.readParcelable(SalePropValue.class.getClassLoader()));
      }
    }
    String salePropValueId = in.readString();
    return new SalePropValue(propValue, propValueCode, image, usDisplayPropValue, toolTip, salePropTag, disabled, salePropToolTipLabels, salePropValueId);
  }
}
