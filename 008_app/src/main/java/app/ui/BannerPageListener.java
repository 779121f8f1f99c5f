/*
 * Feeds the banner swiper from the ItemHolder6 adapter in the holder's lazyValue, and mirrors page
 * changes onto the page indicator and analytics.
 */
package app.ui;

public final class BannerPageListener implements SwiperDataSource {
  public final PromotionBannerHolder holder;

  public BannerPageListener(PromotionBannerHolder promotionBannerHolder) {
    this.holder = promotionBannerHolder;
  }

  @Override
  public final int getRealPosition(int position) {
    return ((ItemHolder6) this.holder.lazyValue.getValue()).getRealPosition(position);
  }

  @Override
  public final int getItemCount() {
    return ((ItemHolder6) this.holder.lazyValue.getValue()).items
        .size();
  }

  @Override
  public final void onPageScrollEmpty() {
  }

  @Override
  public final void onPageScrollStateChanged(int state) {
    // Only the idle state (0) logs a swipe, and only when an analytics reporter is registered.
    if (state == 0) {
      AnalyticsReporter reporter = AnalyticsRegistry.get();
      if (reporter != null) {
        reporter.onEvent("ame_discover_banner_swipe");
      }
    }
  }

  @Override
  public final void onPageSelected(int position) {
    PromotionBannerBinding binding = this.holder.binding;
    if (binding != null) {
      PageIndicator2D page2DIndicator = binding.pageIndicator;
      if (page2DIndicator != null) {
        // The indicator receives the position as given, without passing it through
        // getRealPosition.
        page2DIndicator.setCurrentPage(position);
      }
    }
  }
}
