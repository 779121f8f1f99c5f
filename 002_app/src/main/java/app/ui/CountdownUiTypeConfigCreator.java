/*
 * Rebuilds a CountdownUiTypeConfig from a Parcel by reading a long, an int, an optional
 * LinkRichText and an ECRichText, in exactly that order, which must match how the object was
 * written.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CountdownUiTypeConfig;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class CountdownUiTypeConfigCreator implements Parcelable.Creator<CountdownUiTypeConfig> {
   @Override
   public final CountdownUiTypeConfig createFromParcel(Parcel parcel) {
      // A leading int of 0 marks an absent LinkRichText and yields null; any other value means its
      // fields follow directly.
      return new CountdownUiTypeConfig(parcel.readLong(), parcel.readInt(), (LinkRichText)(parcel.readInt() == 0 ? null : LinkRichText.CREATOR.createFromParcel(parcel)), (ECRichText)parcel.readParcelable(CountdownUiTypeConfig.class.getClassLoader()));
   }

   @Override
   public final CountdownUiTypeConfig[] newArray(int size) {
      return new CountdownUiTypeConfig[size];
   }
}
