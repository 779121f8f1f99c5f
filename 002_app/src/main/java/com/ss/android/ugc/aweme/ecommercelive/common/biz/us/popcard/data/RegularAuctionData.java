/*
 * Describes the product side of a regular auction: placement labels, an image, product and SKU
 * ids, a platform code, a source string, an image-mode flag and an AuctionLabel, each keyed by
 * _02u2.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PlacementLabel;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ECImage;

import java.util.List;

public final class RegularAuctionData {

    @_02u2("placement_labels")
    public final List<PlacementLabel> placementLabels;

    @_02u2("auction_img")
    public final ECImage auctionImg;

    @_02u2("product_id")
    public final Long productId;

    @_02u2("sku_id")
    public final Long skuId;

    @_02u2("platform")
    public final Integer platform;

    @_02u2("source")
    public final String source;

    /**
     * The only primitive field, so the no-argument constructor gives it false while every other
     * field becomes null.
     */
    @_02u2("no_img_mode_optimization")
    public final boolean noImgModeOptimization;

    @_02u2("auction_label")
    public final AuctionLabel auctionLabel;

    public RegularAuctionData() {
        this(null, null, null, null, null, null, false, null);
    }

    public RegularAuctionData(List<PlacementLabel> placementLabels, ECImage auctionImg, Long productId, Long skuId, Integer platform, String source, boolean noImgModeOptimization, AuctionLabel auctionLabel) {
        this.placementLabels = placementLabels;
        this.auctionImg = auctionImg;
        this.productId = productId;
        this.skuId = skuId;
        this.platform = platform;
        this.source = source;
        this.noImgModeOptimization = noImgModeOptimization;
        this.auctionLabel = auctionLabel;
    }
}
