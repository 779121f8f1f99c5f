/*
 * Immutable request body that sends a list of per-video VSA info entries plus a page source
 * string, with each field mapped to a snake_case JSON key by @JsonField. The nested VSAInfoInfo
 * holds the identifiers for one entry, including a list of product ids and an optional card style.
 */
package com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean;

import app.JsonField;

import java.util.List;

public final class VSACardsRequest {

    @JsonField("vsa_info_list")
    public final List<VSAInfoInfo> vsaInfoList;

    @JsonField("page_source_info")
    public final String pageSourceInfo;

    /**
     * Both fields end up null, so a request built this way carries neither an info list nor a page
     * source.
     */
    public VSACardsRequest() {
        this(null, null);
    }

    public VSACardsRequest(List<VSAInfoInfo> vsaInfoList, String pageSourceInfo) {
        this.vsaInfoList = vsaInfoList;
        this.pageSourceInfo = pageSourceInfo;
    }

    public static final class VSAInfoInfo {

        @JsonField("aweme_id")
        public final String awemeId;

        /**
         * Holds a list even though its JSON key is the singular "product_id".
         */
        @JsonField("product_id")
        public final List<String> productIdList;

        @JsonField("campaign_name")
        public final String campaignName;

        @JsonField("campaign_id")
        public final String campaignId;

        @JsonField("creative_id")
        public final String creativeId;

        @JsonField("ad_id")
        public final String adId;

        @JsonField("previous_page")
        public final String previousPage;

        /**
         * Boxed Integer, so the full constructor can leave the style null, while the no-arg
         * constructor sets 0.
         */
        @JsonField("card_style")
        public final Integer cardStyle;

        public VSAInfoInfo() {
            // Every field defaults to null except cardStyle, where the literal 0 is autoboxed to
            // Integer.valueOf(0).
            this(null, null, null, null, null, null, null, 0);
        }

        public VSAInfoInfo(
                String awemeId,
                List<String> productIdList,
                String campaignName,
                String campaignId,
                String creativeId,
                String adId,
                String previousPage,
                Integer cardStyle) {
            this.awemeId = awemeId;
            this.productIdList = productIdList;
            this.campaignName = campaignName;
            this.campaignId = campaignId;
            this.creativeId = creativeId;
            this.adId = adId;
            this.previousPage = previousPage;
            this.cardStyle = cardStyle;
        }
    }
}
