/*
 * Holds the texts for the bid panel: a price prefix, tips, button labels, an addressPaymentSchema
 * string, an info list, two top titles (one with countdown), and a map of button texts with an
 * Integer type. All fields are final and set only by the constructor, and the no-argument
 * constructor makes every one null.
 */
package com.ss.android.ugc.aweme.ecommercelive.common.biz.us.popcard.data;

import X._02u2;

import java.util.List;
import java.util.Map;

public final class BidPanel {

    @_02u2("prefix_bid_price")
    public final String prefixBidPrice;

    @_02u2("tips")
    public final String tips;

    @_02u2("customize_bid_btn_text")
    public final String customizeBidBtnText;

    @_02u2("next_bid_btn_price_prefix_text")
    public final String nextBidBtnPricePrefixText;

    @_02u2("address_payment_schema")
    public final String addressPaymentSchema;

    @_02u2("info_list")
    public final List<String> infoList;

    @_02u2("top_title")
    public final String topTitle;

    @_02u2("top_title_with_countdown")
    public final String topTitleWithCountdown;

    /**
     * Keyed by strings, with bidBtnTextType as a boxed Integer; both may be null, so the map needs
     * a null check before Map.get.
     */
    @_02u2("bid_btn_text")
    public final Map<String, String> bidBtnTextMap;

    @_02u2("bid_btn_text_type")
    public final Integer bidBtnTextType;

    public BidPanel() {
        this(null, null, null, null, null, null, null, null, null, null);
    }

    public BidPanel(String prefixBidPrice, String tips, String customizeBidBtnText, String nextBidBtnPricePrefixText, String addressPaymentSchema, List<String> infoList, String topTitle, String topTitleWithCountdown, Map<String, String> bidBtnTextMap, Integer bidBtnTextType) {
        this.prefixBidPrice = prefixBidPrice;
        this.tips = tips;
        this.customizeBidBtnText = customizeBidBtnText;
        this.nextBidBtnPricePrefixText = nextBidBtnPricePrefixText;
        this.addressPaymentSchema = addressPaymentSchema;
        this.infoList = infoList;
        this.topTitle = topTitle;
        this.topTitleWithCountdown = topTitleWithCountdown;
        this.bidBtnTextMap = bidBtnTextMap;
        this.bidBtnTextType = bidBtnTextType;
    }
}
