/*
 * Immutable holder for a Pudo info item's rich-text title, subtitle and footer and its
 * PudoAddressModule; the no-argument constructor sets all four to null. Of these fields,
 * PudoInfoBinder reads only addressModule.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressModule;
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText;

public final class PudoInfoModel {
   public final ECRichText title;
   public final PudoAddressModule addressModule;
   public final ECRichText subtitle;
   public final ECRichText footer;

   public PudoInfoModel() {
      this(null, null, null, null);
   }

   public PudoInfoModel(ECRichText title, PudoAddressModule addressModule, ECRichText subtitle, ECRichText footer) {
      this.title = title;
      this.addressModule = addressModule;
      this.subtitle = subtitle;
      this.footer = footer;
   }
}
