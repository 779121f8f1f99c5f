/*
 * Immutable record of one campaign's settings as read from JSON: an id, a start and end time, an
 * agreement text, a background colour and image references for the header, content, share card,
 * star and hand artwork. Each field takes its wire key from its SerializedName annotation, so
 * renaming a Java field does not change the key.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class CampaignInfo {
    @SerializedName("id")
    public final Long id;

    @SerializedName("direction_hand_img")
    public final String handImg;

    @SerializedName("end_time")
    public final Long endTime;

    @SerializedName("service_agreement_content")
    public final String agreement;

    @SerializedName("content_bg_img")
    public final String contentBgImg;

    @SerializedName("header_cover_img")
    public final String headerCoverImg;

    @SerializedName("share_bg_img")
    public final String shareBgImg;

    @SerializedName("star_img")
    public final String starImage;

    @SerializedName("start_time")
    public final Long startTime;

    @SerializedName("content_bg_color")
    public final String contentBgColor;

    /**
     * The arguments come in a different order from the fields. starImage is second and agreement
     * is last, so take care when calling by position.
     */
    public CampaignInfo(Long id, String starImage, String headerCoverImg, String contentBgImg, String handImg, String contentBgColor, String shareBgImg, Long startTime, Long endTime, String agreement)  {
        this.id = id;
        this.starImage = starImage;
        this.headerCoverImg = headerCoverImg;
        this.contentBgImg = contentBgImg;
        this.handImg = handImg;
        this.contentBgColor = contentBgColor;
        this.shareBgImg = shareBgImg;
        this.startTime = startTime;
        this.endTime = endTime;
        this.agreement = agreement;
    }
}
