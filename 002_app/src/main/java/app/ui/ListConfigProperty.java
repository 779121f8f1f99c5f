/*
 * Property reference named config, bound to one list view model; get casts the receiver to
 * AssemListViewModel and returns its getConfig result.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemListViewModel;
import com.ss.android.ugc.aweme.poi.recommendfeature.list.vm.PoiRecommendFeatureListViewModel;

public final class ListConfigProperty extends BoundPropertyRef {
   public ListConfigProperty(PoiRecommendFeatureListViewModel viewModel) {
      super(viewModel, PoiRecommendFeatureListViewModel.class, "config",
              "getConfig()Lcom/bytedance/ies/powerlist/page/config/PowerPageConfig;", 0);
   }

   @Override
   public Object get() {
      return ((AssemListViewModel)this.receiver).getConfig();
   }
}
