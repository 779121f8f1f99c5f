/*
 * Rebuilds a SeaBannerBackground from a Parcel: an optional SeaPdpGradientColor preceded by a
 * flag, then an Icon and a CustomColor read as parcelables with this class's loader.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaBannerBackground;
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaPdpGradientColor;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.CustomColor;

public final class SeaBannerBackgroundCreator implements Parcelable.Creator<SeaBannerBackground> {
   @Override
   public final SeaBannerBackground createFromParcel(Parcel parcel) {
      // Arguments are evaluated left to right, so the gradient flag must come first in the parcel;
      // a flag of 0 gives a null gradient and nothing more is read for it.
      return new SeaBannerBackground((SeaPdpGradientColor)(parcel.readInt() == 0 ? null : SeaPdpGradientColor.CREATOR.createFromParcel(parcel)), (Icon)parcel.readParcelable(SeaBannerBackground.class.getClassLoader()), (CustomColor)parcel.readParcelable(SeaBannerBackground.class.getClassLoader()));
   }

   @Override
   public final SeaBannerBackground[] newArray(int size) {
      return new SeaBannerBackground[size];
   }
}
