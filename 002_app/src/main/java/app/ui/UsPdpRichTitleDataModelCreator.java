/*
 * Rebuilds a UsPdpRichTitleDataModel from a Parcel by reading a rich text and an icon parcelable,
 * three strings and then an optional string map, in that order to match how it was written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.richtext.UsPdpRichTitleDataModel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class UsPdpRichTitleDataModelCreator implements Parcelable.Creator<UsPdpRichTitleDataModel> {
   @Override
   public final UsPdpRichTitleDataModel createFromParcel(Parcel parcel) {
      ECRichText richText = (ECRichText)parcel.readParcelable(UsPdpRichTitleDataModel.class.getClassLoader());
      Icon icon = (Icon)parcel.readParcelable(UsPdpRichTitleDataModel.class.getClassLoader());
      // The three strings go to the constructor by position, so reordering these reads would swap
      // the fields.
      String first = parcel.readString();
      String second = parcel.readString();
      String third = parcel.readString();
      HashMap<String, String> extraParams;
      // A flag of 0 gives a null map; otherwise a count follows and then that many key and value
      // strings, kept in parcel order by LinkedHashMap, with a count of 0 giving an empty map and
      // a repeated key keeping its last value.
      if (parcel.readInt() == 0) {
         extraParams = null;
      } else {
         int size = parcel.readInt();
         extraParams = new LinkedHashMap<>(size);

         for (int i = 0; i != size; ++i) {
            extraParams.put(parcel.readString(), parcel.readString());
         }
      }

      return new UsPdpRichTitleDataModel(richText, icon, first, second, third, extraParams);
   }

   @Override
   public final UsPdpRichTitleDataModel[] newArray(int size) {
      return new UsPdpRichTitleDataModel[size];
   }
}
