/*
 * Carries the state of one auction as plain fields: identifiers, the end time, the bidder, start,
 * current, next and custom bid prices, status and type codes, panel texts, retry settings by key,
 * and nested image, carousel and extension configs. Each field carries a _02u2 annotation with its
 * snake_case key and is set only through the all-argument constructor. Every field is final except
 * endTime and auctionTextType, which can be reassigned after construction.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import com.ss.android.ugc.aweme.ecommercebase.promotion.data.SinglePriceItem;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.ComponentData;

import java.util.Map;

import webcast.data.oec_msg.CarouselCfg;
import webcast.data.oec_msg.ExtendAuctionCfg;

public final class AuctionData {

    @_02u2("auction_id")
    public final Long auctionId;

    @_02u2("atmosphere")
    public final AuctionAtmosphere atmosphere;

    /**
     * Not final, so the end time can be replaced in place without rebuilding the object; as a
     * boxed Long it may be null.
     */
    @_02u2("auction_end_time")
    public Long endTime;

    @_02u2("bidder_info")
    public final AuctionUserInfo bidderInfo;

    @_02u2("is_customize_bid_price")
    public final boolean isCustomizeBidPrice;

    @_02u2("customize_bid_price")
    public final SinglePriceItem customizeBidPrice;

    @_02u2("customize_bid_price_prefix")
    public final String customizeBidPricePrefix;

    @_02u2("bid_price")
    public final SinglePriceItem currentBidPrice;

    @_02u2("start_bid_price")
    public final SinglePriceItem startBidPrice;

    @_02u2("next_bid_price")
    public final SinglePriceItem nextBidPrice;

    @_02u2("auction_status")
    public final int auctionStatus;

    @_02u2("bid_panel")
    public final BidPanel bidPanel;

    @_02u2("customize_panel")
    public final CustomizePanel customizePanel;

    /**
     * Keyed by strings; Map.get returns null for an absent key, so a lookup must handle a missing
     * AuctionText as well as a null map.
     */
    @_02u2("auction_text")
    public final Map<String, AuctionText> auctionStatusText;

    /**
     * Also non-final; the no-argument constructor sets it to 0.
     */
    @_02u2("auction_text_type")
    public int auctionTextType;

    @_02u2("is_carousel")
    public final boolean isCarousel;

    @_02u2("carousel_cfg")
    public final CarouselCfg carouselCfg;

    @_02u2("bid_finished_text")
    public final String bidFinishedText;

    @_02u2("bid_btn_text")
    public final String bidBtnText;

    @_02u2("bid_price_version")
    public final Long bidPriceVersion;

    @_02u2("extend_auction_cfg")
    public final ExtendAuctionCfg extendAuctionCfg;

    @_02u2("surprise_set_data")
    public final SurpriseSetData surpriseSetData;

    @_02u2("regular_auction_data")
    public final RegularAuctionData regularAuctionData;

    @_02u2("auction_title")
    public final String auctionTitle;

    @_02u2("status_retry_cfg_map")
    public final Map<String, StatusRetryCfg> statusRetryCfg;

    @_02u2("auction_type")
    public final int auctionType;

    @_02u2("auction_config_id")
    public final Long auctionConfigId;

    @_02u2("auction_da_info")
    public final Map<String, Object> auctionDaInfo;

    @_02u2("schema")
    public final String schema;

    @_02u2("component_data")
    public final ComponentData componentData;

    @_02u2("pincard_display_double_btns")
    public final boolean pincardDisplayDoubleBtns;

    /**
     * Fills every reference with null and every primitive with 0 or false, except bidPriceVersion,
     * which gets 0L. A default instance therefore has a version of 0 while auctionId and
     * auctionConfigId stay null.
     */
    public AuctionData() {
        this(null, null, null, null, false, null, null, null, null, null, 0, null, null, null, 0, false, null, null, null, 0L, null, null, null, null, null, 0, null, null, null, null, false);
    }

    public AuctionData(Long auctionId, AuctionAtmosphere atmosphere, Long endTime, AuctionUserInfo bidderInfo, boolean isCustomizeBidPrice, SinglePriceItem customizeBidPrice, String customizeBidPricePrefix, SinglePriceItem currentBidPrice, SinglePriceItem startBidPrice, SinglePriceItem nextBidPrice, int auctionStatus, BidPanel bidPanel, CustomizePanel customizePanel, Map<String, AuctionText> auctionStatusText, int auctionTextType, boolean isCarousel, CarouselCfg carouselCfg, String bidFinishedText, String bidBtnText, Long bidPriceVersion, ExtendAuctionCfg extendAuctionCfg, SurpriseSetData surpriseSetData, RegularAuctionData regularAuctionData, String auctionTitle, Map<String, StatusRetryCfg> statusRetryCfg, int auctionType, Long auctionConfigId, Map<String, ? extends Object> auctionDaInfo, String schema, ComponentData componentData, boolean pincardDisplayDoubleBtns) {
        this.auctionId = auctionId;
        this.atmosphere = atmosphere;
        this.endTime = endTime;
        this.bidderInfo = bidderInfo;
        this.isCustomizeBidPrice = isCustomizeBidPrice;
        this.customizeBidPrice = customizeBidPrice;
        this.customizeBidPricePrefix = customizeBidPricePrefix;
        this.currentBidPrice = currentBidPrice;
        this.startBidPrice = startBidPrice;
        this.nextBidPrice = nextBidPrice;
        this.auctionStatus = auctionStatus;
        this.bidPanel = bidPanel;
        this.customizePanel = customizePanel;
        this.auctionStatusText = auctionStatusText;
        this.auctionTextType = auctionTextType;
        this.isCarousel = isCarousel;
        this.carouselCfg = carouselCfg;
        this.bidFinishedText = bidFinishedText;
        this.bidBtnText = bidBtnText;
        this.bidPriceVersion = bidPriceVersion;
        this.extendAuctionCfg = extendAuctionCfg;
        this.surpriseSetData = surpriseSetData;
        this.regularAuctionData = regularAuctionData;
        this.auctionTitle = auctionTitle;
        this.statusRetryCfg = statusRetryCfg;
        this.auctionType = auctionType;
        this.auctionConfigId = auctionConfigId;
        // Stores the caller's map reference itself through an unchecked cast from the wildcard
        // type; no copy is made, so later changes to that map show through this field.
        this.auctionDaInfo = (Map) auctionDaInfo;
        this.schema = schema;
        this.componentData = componentData;
        this.pincardDisplayDoubleBtns = pincardDisplayDoubleBtns;
    }
}
