/*
 * Rebuilds a PovGenerationContextInfo from two strings and a string list; Java evaluates the
 * arguments left to right, so the parcel is read in that order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.stickers.PovGenerationContextInfo;

public final class PovGenerationContextInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new PovGenerationContextInfo(parcel.readString(), parcel.readString(), parcel.createStringArrayList());
   }

   @Override
   public final Object[] newArray(int size) {
      return new PovGenerationContextInfo[size];
   }
}
