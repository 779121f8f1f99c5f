/*
 * Rebuilds a UsPdpTopStoreIdentityBodyDataModel from a Parcel by reading two ECRichText values, an
 * Image, six strings and an optional LiveInfo, in exactly the constructor's argument order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityBodyDataModel;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class UsPdpTopStoreIdentityBodyDataModelCreator implements Parcelable.Creator<UsPdpTopStoreIdentityBodyDataModel> {
   @Override
   public final UsPdpTopStoreIdentityBodyDataModel createFromParcel(Parcel parcel) {
      // Java evaluates the arguments left to right, which fixes the read order; the final LiveInfo
      // is null when its flag int is 0, and otherwise its fields follow the flag.
      return new UsPdpTopStoreIdentityBodyDataModel((ECRichText)parcel.readParcelable(UsPdpTopStoreIdentityBodyDataModel.class.getClassLoader()), (ECRichText)parcel.readParcelable(UsPdpTopStoreIdentityBodyDataModel.class.getClassLoader()), (Image)parcel.readParcelable(UsPdpTopStoreIdentityBodyDataModel.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (LiveInfo)(parcel.readInt() == 0 ? null : LiveInfo.CREATOR.createFromParcel(parcel)));
   }

   @Override
   public final UsPdpTopStoreIdentityBodyDataModel[] newArray(int size) {
      return new UsPdpTopStoreIdentityBodyDataModel[size];
   }
}
