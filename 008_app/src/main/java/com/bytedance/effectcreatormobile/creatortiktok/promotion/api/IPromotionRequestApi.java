/*
 * Declares one GET call to the banners endpoint in continuation-passing form: the continuation
 * receives the promotion banner response, and the Object return carries the result or a suspension
 * marker.
 */
package com.bytedance.effectcreatormobile.creatortiktok.promotion.api;

import app.ui.Continuation;
import app.ui.GetRequest;

import com.bytedance.effectcreatormobile.creatortiktok.promotion.data.IPromotionBannerResponse;

public interface IPromotionRequestApi {
    @GetRequest("/tiktok/v1/effect/api/ttapp/banners")
    Object getPromotionBanners(Continuation<? super IPromotionBannerResponse.TTPromotionBannerResponse> continuation);
}
