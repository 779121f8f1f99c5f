/*
 * Creates search banner view holders: it gets a banner repo from the context, builds an
 * ItemViewHolder with it, and wraps that holder so banner callbacks reach it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.search.csi.profile.repo.ISearchCSIProfilerBannerRepoV3;

public final class SearchCsiBannerViewHolderFactory implements ViewHolderFactory {
   @Override
   public final SearchCsiBannerViewHolder createViewHolder(ViewGroup parent, ViewHolderContext2 context) {
      ISearchCSIProfilerBannerRepoV3 repo;
      // A context that already implements the repo interface is used as it is; any other context
      // is wrapped in SearchBannerRepoAdapter.
      if(context instanceof ISearchCSIProfilerBannerRepoV3) {
         repo = (ISearchCSIProfilerBannerRepoV3)context;
      } else {
         repo = new SearchBannerRepoAdapter(context);
      }

      ItemViewHolder holder = new ItemViewHolder(parent, repo);
      View itemView = holder.itemView;
      return new SearchCsiBannerViewHolderImpl(holder, itemView);
   }
}
