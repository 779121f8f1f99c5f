/*
 * Forwards banner-shown events to the wrapped ItemViewHolder's bind, using that holder's item view
 * as its own.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.csi.profile.model.SearchCSIBannerItemModel;

public final class SearchCsiBannerViewHolderImpl extends SearchCsiBannerViewHolder {
   public final ItemViewHolder delegate;

   /**
    * The factory passes delegate.itemView here, so both holders share one view.
    */
   public SearchCsiBannerViewHolderImpl(ItemViewHolder delegate, View itemView) {
      super(itemView);
      this.delegate = delegate;
   }

   @Override
   public final void onBannerShown(SearchCSIBannerItemModel model, boolean flag) {
      this.delegate.bind(model, flag);
   }
}
