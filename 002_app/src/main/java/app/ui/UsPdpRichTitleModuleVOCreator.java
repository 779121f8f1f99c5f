/*
 * Rebuilds a UsPdpRichTitleModuleVO from a Parcel by reading an icon, a rich text, three strings
 * and an optional string map.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext.UsPdpRichTitleModuleVO;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class UsPdpRichTitleModuleVOCreator implements Parcelable.Creator<UsPdpRichTitleModuleVO> {
   @Override
   public final UsPdpRichTitleModuleVO createFromParcel(Parcel parcel) {
      // The icon is read before the rich text, the reverse of the constructor's argument order, so
      // whatever wrote the parcel must put the icon first.
      Icon icon = (Icon)parcel.readParcelable(UsPdpRichTitleModuleVO.class.getClassLoader());
      ECRichText richText = (ECRichText)parcel.readParcelable(UsPdpRichTitleModuleVO.class.getClassLoader());
      // These strings are passed on by position, so their read order fixes which field each one
      // fills.
      String first = parcel.readString();
      String second = parcel.readString();
      String third = parcel.readString();
      HashMap<String, String> extraParams;
      // A flag of 0 means no map; otherwise a count is read and then that many key and value
      // pairs, so a count of 2 consumes four strings, with a repeated key keeping its last value.
      if (parcel.readInt() == 0) {
         extraParams = null;
      } else {
         int size = parcel.readInt();
         extraParams = new LinkedHashMap<>(size);

         for (int i = 0; i != size; ++i) {
            extraParams.put(parcel.readString(), parcel.readString());
         }
      }

      return new UsPdpRichTitleModuleVO(richText, icon, first, second, third, extraParams);
   }

   @Override
   public final UsPdpRichTitleModuleVO[] newArray(int size) {
      return new UsPdpRichTitleModuleVO[size];
   }
}
