/*
 * Forwards banner clicks to the promotion view model, and logs clicks and impressions with the
 * same three parameters: campaign_id from the banner id, index as a string, and campaign_url from
 * the target URL.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.router.data.IPromotionData;
import com.bytedance.effectcreatormobile.creatortiktok.promotion.TTPromotionViewModel;

import java.util.Map;

import kotlin.Pair;

public final class PromotionBannerCallback
    implements PromotionBannerListener {
  public final PromotionBannerHolder holder;

  public PromotionBannerCallback(PromotionBannerHolder promotionBannerHolder) {
    this.holder = promotionBannerHolder;
  }

  @Override
  public final void onBannerClick(int index, IPromotionData.PromotionBannerData promotionBannerData) {
    // The click reaches the view model even when no analytics reporter is registered.
    TTPromotionViewModel viewModel = this.holder.viewModel;
    if (viewModel != null) {
      viewModel.handleBannerClick(promotionBannerData);
    }
    // promotionBannerData must be non-null here; for example, index 2 is logged as "2".
    String bannerId = promotionBannerData.getBannerId();
    String targetUrl = promotionBannerData.getTargetUrl();
    Pair[] pairArr = new Pair[3];
    pairArr[0] = new Pair("campaign_id", bannerId);
    String valueOf = String.valueOf(index);
    pairArr[1] = new Pair("index", valueOf);
    pairArr[2] = new Pair("campaign_url", targetUrl);
    Map map = MapUtils2.mapOf(pairArr);
    // Both events are dropped silently when AnalyticsRegistry has no reporter.
    AnalyticsReporter reporter = AnalyticsRegistry.get();
    if (reporter != null) {
      reporter.logEvent("ame_discover_banner_click", map);
    }
  }

  @Override
  public final void onBannerShow(int index,
                                 IPromotionData.PromotionBannerData promotionBannerData) {
    // Builds the same map as the click event; only the event name differs.
    String bannerId = promotionBannerData.getBannerId();
    String targetUrl = promotionBannerData.getTargetUrl();
    Pair[] pairArr = new Pair[3];
    pairArr[0] = new Pair("campaign_id", bannerId);
    String valueOf = String.valueOf(index);
    pairArr[1] = new Pair("index", valueOf);
    pairArr[2] = new Pair("campaign_url", targetUrl);
    Map map = MapUtils2.mapOf(pairArr);
    AnalyticsReporter reporter = AnalyticsRegistry.get();
    if (reporter != null) {
      reporter.logEvent("ame_discover_banner_show", map);
    }
  }
}
