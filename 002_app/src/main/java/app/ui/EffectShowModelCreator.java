/*
 * Rebuilds an EffectShowModel from a parcel by reading one ParcelableConcurrentSet through its
 * creator and wrapping it; newArray gives a typed array of the requested size, filled with nulls.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.EffectShowModel;
import com.ss.android.ugc.aweme.utils.ParcelableConcurrentSet;

public final class EffectShowModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new EffectShowModel(ParcelableConcurrentSet.CREATOR.createFromParcel(parcel));
   }

   @Override
   public final Object[] newArray(int size) {
      return new EffectShowModel[size];
   }
}
