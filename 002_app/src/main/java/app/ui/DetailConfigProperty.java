/*
 * Property reference named config, bound to one detail shared view model; get casts that receiver
 * to AssemListViewModel and returns its getConfig result.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.recommendfeature.detail.vm.PoiRecommendFeatureDetailSharedViewModel;

public final class DetailConfigProperty extends BoundPropertyRef {
   public DetailConfigProperty(PoiRecommendFeatureDetailSharedViewModel viewModel) {
      super(viewModel, PoiRecommendFeatureDetailSharedViewModel.class, "config",
              "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
   }

   @Override
   public Object get() {
      return ((AssemListViewModel)this.receiver).getConfig();
   }
}
