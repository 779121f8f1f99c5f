/*
 * Holds the views and collaborators of an asset panel section. It uses the same binding type as
 * the banner holder but builds lazyValue from AssetPanelAdapterProvider, handing it this holder.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel;

public final class AssetPanelHolder implements SectionViewProvider {
  public AssetBannerBinding binding;
  public TTPromotionViewModel viewModel;
  public LiveData<LifecycleOwner> lifecycleOwner;
  public EnterFromHolder enterFrom;
  public final LazyValue lazyValue = LazyFactory.create(new AssetPanelAdapterProvider(this));

  @Override
  public final ConstraintLayout getView() {
    // Null until binding is assigned.
    AssetBannerBinding panelBinding = this.binding;
    if (panelBinding != null) {
      return panelBinding.root;
    }
    return null;
  }
}
