/*
 * Rebuilds a MirrorMode from two ints, each mapped to true when nonzero.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.MirrorMode;

public final class MirrorModeCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      boolean first;
      // Read order must match write order: the first int becomes the first flag, so 1 then 0
      // yields MirrorMode(true, false).
      if (parcel.readInt() != 0) {
         first = true;
      } else {
         first = false;
      }

      boolean second;
      if (parcel.readInt() != 0) {
         second = true;
      } else {
         second = false;
      }

      return new MirrorMode(first, second);
   }

   @Override
   public final Object[] newArray(int size) {
      return new MirrorMode[size];
   }
}
