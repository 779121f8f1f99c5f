/*
 * Restores a GreenScreenEffectModel from one int read off the parcel; newArray supplies the typed
 * array Parcelable needs for arrays of this type.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.creative.model.GreenScreenEffectModel;

public final class GreenScreenEffectModelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new GreenScreenEffectModel(parcel.readInt());
   }

   @Override
   public final Object[] newArray(int size) {
      return new GreenScreenEffectModel[size];
   }
}
