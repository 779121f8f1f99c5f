/*
 * Holds the banner section's binding, promotion view model and lifecycle owner source, plus
 * lazyValue, which BannerListCollector and BannerPageListener both cast to ItemHolder6.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel;

public final class PromotionBannerHolder implements SectionViewProvider {

  public PromotionBannerBinding binding;
  public TTPromotionViewModel viewModel;
  public LiveData<LifecycleOwner> lifecycleOwner;

  public final LazyValue lazyValue = LazyFactory.create(new BannerAdapterProvider(this));

  @Override
  public final ConstraintLayout getView() {
    // Null until binding is assigned.
    PromotionBannerBinding bannerBinding = this.binding;
    if (bannerBinding != null) {
      return bannerBinding.root;
    }
    return null;
  }
}
