/*
 * Rebuilds a UsPdpTopStoreIdentityModuleVO from a Parcel by reading two ECRichText values, an
 * Image, six strings and an optional LiveInfo, one after another in constructor order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.LiveInfo;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.topstoreidentity.UsPdpTopStoreIdentityModuleVO;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

public final class UsPdpTopStoreIdentityModuleVOCreator implements Parcelable.Creator<UsPdpTopStoreIdentityModuleVO> {
   @Override
   public final UsPdpTopStoreIdentityModuleVO createFromParcel(Parcel parcel) {
      // The six strings are read by position, so moving any argument would shift every later read;
      // a LiveInfo flag of 0 ends the reads with a null value.
      return new UsPdpTopStoreIdentityModuleVO((ECRichText)parcel.readParcelable(UsPdpTopStoreIdentityModuleVO.class.getClassLoader()), (ECRichText)parcel.readParcelable(UsPdpTopStoreIdentityModuleVO.class.getClassLoader()), (Image)parcel.readParcelable(UsPdpTopStoreIdentityModuleVO.class.getClassLoader()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (LiveInfo)(parcel.readInt() == 0 ? null : LiveInfo.CREATOR.createFromParcel(parcel)));
   }

   @Override
   public final UsPdpTopStoreIdentityModuleVO[] newArray(int size) {
      return new UsPdpTopStoreIdentityModuleVO[size];
   }
}
