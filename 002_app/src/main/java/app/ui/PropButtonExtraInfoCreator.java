/*
 * Rebuilds a PropButtonExtraInfo from a Parcel: an optional SizeGuide followed by an optional
 * string map, each preceded by an int flag where 0 means null.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropButtonExtraInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class PropButtonExtraInfoCreator implements Parcelable.Creator<PropButtonExtraInfo> {
   @Override
   public final PropButtonExtraInfo createFromParcel(Parcel parcel) {
      SizeGuide sizeGuide;
      if (parcel.readInt() == 0) {
         sizeGuide = null;
      } else {
         sizeGuide = (SizeGuide)SizeGuide.CREATOR.createFromParcel(parcel);
      }

      HashMap<String, String> extraParams = null;
      if (parcel.readInt() != 0) {
         int size = parcel.readInt();
         // After the flag come the entry count and then that many key and value strings;
         // LinkedHashMap keeps parcel order, a count of 0 gives an empty map rather than null, and
         // a repeated key keeps its last value.
         extraParams = new LinkedHashMap<>(size);

         for (int i = 0; i != size; ++i) {
            extraParams.put(parcel.readString(), parcel.readString());
         }
      }

      return new PropButtonExtraInfo(sizeGuide, extraParams);
   }

   @Override
   public final PropButtonExtraInfo[] newArray(int size) {
      return new PropButtonExtraInfo[size];
   }
}
