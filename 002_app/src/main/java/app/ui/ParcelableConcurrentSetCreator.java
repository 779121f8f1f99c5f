/*
 * Parcelable creator that hands the parcel to ParcelableConcurrentSet's own parcel constructor,
 * which does the reading; newArray returns a null-filled typed array.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;

public final class ParcelableConcurrentSetCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new ParcelableConcurrentSet(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ParcelableConcurrentSet[size];
   }
}
