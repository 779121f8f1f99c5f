/*
 * Rebuilds a SalePropToolTip from a Parcel that holds a single rich-text Parcelable, resolved by
 * readParcelable through SalePropToolTip's class loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SalePropToolTip;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class SalePropToolTipCreator implements Parcelable.Creator {
  @Override
  public Object[] newArray(int size) {
    return new SalePropToolTip[size];
  }

  @Override
  public Object createFromParcel(Parcel in) {
    ECRichText toolTipInfo = in.readParcelable(SalePropToolTip.class.getClassLoader());
    return new SalePropToolTip(toolTipInfo);
  }
}
