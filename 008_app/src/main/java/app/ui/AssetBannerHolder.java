/*
 * Holds the views and collaborators of an asset banner section, plus lazyValue, which
 * AssetListCollector reads through getValue and casts to ItemHolderB.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel;

public final class AssetBannerHolder implements SectionViewProvider {
  public AssetBannerBinding binding;
  public TTPromotionViewModel viewModel;
  public LiveData<LifecycleOwner> lifecycleOwner;
  public EnterFromHolder enterFrom;
  public final LazyValue lazyValue = LazyFactory.create(new AssetBannerAdapterProvider(this));

  @Override
  public final ConstraintLayout getView() {
    // The view is null until binding is assigned, so callers must handle a missing view.
    AssetBannerBinding bannerBinding = this.binding;
    if (bannerBinding != null) {
      return bannerBinding.root;
    }
    return null;
  }
}
