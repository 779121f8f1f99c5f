/*
 * Callback for promotion banners, with one method for a click and one for a show, each given the
 * item's position and banner data.
 */
package app.ui;

import com.bytedance.effectcreatormobile.ckeapi.api.router.data.IPromotionData;

public interface PromotionBannerListener {
    void onBannerClick(int position, IPromotionData.PromotionBannerData data);
    void onBannerShow(int position, IPromotionData.PromotionBannerData data);
}
