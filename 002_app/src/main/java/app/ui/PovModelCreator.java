/*
 * Reads a PovModel field by field in a fixed order: a string, an optional item list, a string, an
 * optional int, an optional category list and optional context info. Each optional part is
 * preceded by an int flag, with 0 meaning null and anything else meaning the value follows.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.stickers.PovCategoryInfo;
import com.ss.android.ugc.aweme.creative.model.stickers.PovGenerationContextInfo;
import com.ss.android.ugc.aweme.creative.model.stickers.PovItemInfo;
import com.ss.android.ugc.aweme.creative.model.stickers.PovModel;

import java.util.ArrayList;

public final class PovModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      ArrayList items = null;
      String firstString = parcel.readString();
      ArrayList itemList;
      if (parcel.readInt() == 0) {
         itemList = null;
      } else {
         // The count comes next, then that many items; a count of 0 gives an empty list, not null,
         // and a negative count makes the ArrayList constructor throw.
         int itemCount = parcel.readInt();
         itemList = new ArrayList<>(itemCount);
         int index = 0;

         while(true) {
            if (index == itemCount) {
               // items is assigned only here, so it stays null whenever the flag was 0.
               items = itemList;
               break;
            }

            itemList.add(PovItemInfo.CREATOR.createFromParcel(parcel));
            ++index;
         }
      }

      String secondString = parcel.readString();
      Integer optionalInt;
      if (parcel.readInt() == 0) {
         optionalInt = null;
      } else {
         // A flag of 1 followed by 7 yields optionalInt 7; a flag of 0 reads nothing more.
         optionalInt = parcel.readInt();
      }

      ArrayList categories;
      if (parcel.readInt() == 0) {
         categories = null;
      } else {
         int categoryCount = parcel.readInt();
         categories = new ArrayList<>(categoryCount);
         int categoryIndex = 0;

         while(true) {
            if (categoryIndex == categoryCount) {
               break;
            }

            categories.add(PovCategoryInfo.CREATOR.createFromParcel(parcel));
            ++categoryIndex;
         }
      }

      PovGenerationContextInfo contextInfo;
      if (parcel.readInt() == 0) {
         contextInfo = null;
      } else {
         contextInfo = PovGenerationContextInfo.CREATOR.createFromParcel(parcel);
      }

      return new PovModel(firstString, items, secondString, optionalInt, categories, contextInfo);
   }

   @Override
   public final Object[] newArray(int size) {
      return new PovModel[size];
   }
}
