/*
 * Click listener for an official shop profile row that passes 300 to DebouncedClickListener and,
 * on a debounced click, hands the stored profile to the view holder's handleProfileClick with the
 * label other.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVH;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVO;

public final class SeaOfficialShopProfileClickListener extends DebouncedClickListener {
   public final SeaOfficialShopProfileVH viewHolder;
   public final SeaOfficialShopProfileVO profileVO;

   @Override
   public final void onDebouncedClick(View view) {
      // A null view skips the call entirely, so nothing reaches the view holder.
      if (view != null) {
         this.viewHolder.handleProfileClick("other", this.profileVO);
      }

   }

   public SeaOfficialShopProfileClickListener(SeaOfficialShopProfileVH viewHolder, SeaOfficialShopProfileVO profileVO) {
      super(300L);
      this.viewHolder = viewHolder;
      this.profileVO = profileVO;
   }
}
