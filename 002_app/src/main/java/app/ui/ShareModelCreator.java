/*
 * Parcelable creator that rebuilds a ShareModel from the single serializable value read from the
 * parcel, and allocates ShareModel arrays of the requested size.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.share.base.model.ShareModel;

public final class ShareModelCreator implements Parcelable.Creator {
   @Override
   public final ShareModel createFromParcel(Parcel parcel) {
      return new ShareModel(parcel.readSerializable());
   }

   @Override
   public final ShareModel[] newArray(int size) {
      return new ShareModel[size];
   }
}
