/*
 * Abstract RecyclerView holder that also listens for search banners; its onBannerShown does
 * nothing unless a subclass overrides it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.search.csi.profile.model.SearchCSIBannerItemModel;

public abstract class SearchCsiBannerViewHolder extends RecyclerView.ViewHolder implements SearchBannerListener {
   public SearchCsiBannerViewHolder(View itemView) {
      super(itemView);
   }

   @Override
   public void onBannerShown(SearchCSIBannerItemModel model, boolean flag) {
   }
}
