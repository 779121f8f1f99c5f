/*
 * Rebuilds a SeaPdpGradientColor from a Parcel by reading two CustomColor parcelables with this
 * class's loader, in the order the constructor takes them, which must match the order the two
 * colors were written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaPdpGradientColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;

public final class SeaPdpGradientColorCreator implements Parcelable.Creator<SeaPdpGradientColor> {
   @Override
   public final SeaPdpGradientColor createFromParcel(Parcel parcel) {
      return new SeaPdpGradientColor((CustomColor)parcel.readParcelable(SeaPdpGradientColor.class.getClassLoader()), (CustomColor)parcel.readParcelable(SeaPdpGradientColor.class.getClassLoader()));
   }

   @Override
   public final SeaPdpGradientColor[] newArray(int size) {
      return new SeaPdpGradientColor[size];
   }
}
