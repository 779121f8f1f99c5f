/*
 * Runs once per emission from the collector scope, and a null list touches nothing. The
 * ItemHolder6 adapter reached through lazyValue is the same type BannerPageListener reads, so item
 * count and positions there follow this update.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;

// Collects the banner list, refreshes the adapter and resets the swiper and page indicator.
public final class BannerListCollector<T> implements ValueCollector {
  public final PromotionBannerHolder holder;
  public final CollectorScope scope;

  public BannerListCollector(CollectorScope scope, PromotionBannerHolder holder) {
    this.holder = holder;
    this.scope = scope;
  }

  @Override
  public final Object emit(Object data, ContinuationHandle continuation) {
    List list = (List) data;
    if (list != null) {
      ItemHolder6 value = (ItemHolder6) this.holder
          .lazyValue.getValue();
      // The diff is taken before the items are replaced, while the adapter still holds the old
      // list.
      DiffResultHolder diffResult = DiffUtilHelper.calculate(
          new BannerDiffCallback(value, list), true);
      value.items.clear();
      value.items.addAll(list);
      diffResult.dispatchUpdatesTo(value);
      // Binding is re-read and null-checked before each view step, so the adapter is updated even
      // when no view is bound.
      PromotionBannerBinding binding = this.holder.binding;
      if (binding != null) {
        AutoViewSwiper start2DAutoViewSwiper = binding.autoSwiper;
        if (start2DAutoViewSwiper != null) {
          start2DAutoViewSwiper.start();
        }
      }
      PromotionBannerBinding binding2 = this.holder.binding;
      if (binding2 != null) {
        PageIndicator2D page2DIndicator = binding2.pageIndicator;
        if (page2DIndicator != null) {
          // An empty list sets zero pages and five banners set five; the next step puts the
          // indicator back on page 0.
          page2DIndicator.setTotalPage(list.size());
        }
      }
      PromotionBannerBinding binding3 = this.holder.binding;
      if (binding3 != null) {
        PageIndicator2D page2DIndicator2 = binding3.pageIndicator;
        if (page2DIndicator2 != null) {
          page2DIndicator2.setCurrentPage(0);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
