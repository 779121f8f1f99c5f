/*
 * Main payload of the campaign page: a user type, a central latitude and longitude, a list of
 * per-place video summaries, and one object each for the campaign, sharing, coupons, highlight
 * video, featured videos and hashtag. MyMomentsMainResponse carries it under data. Every field is
 * final and set once in the constructor.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

import java.util.List;

public final class MyMomentsData {
    @SerializedName("user_type")
    public final Integer userType;

    /**
     * The coordinates are boxed, so each may be null, and unboxing a null throws
     * NullPointerException.
     */
    @SerializedName("latitude_central")
    public final Double latitudeCentral;

    @SerializedName("longitude_central")
    public final Double longitudeCentral;

    @SerializedName("poi_video_summary_list")
    public final List<PoiVideoSummary> poiListSummary;

    @SerializedName("campaign_info")
    public final CampaignInfo campaignInfo;

    @SerializedName("share_info")
    public final ShareInfo shareInfo;

    @SerializedName("coupon_info")
    public final CouponInfo couponInfo;

    @SerializedName("highlight_video_info")
    public final HighlightVideoInfo highlightVideoInfo;

    @SerializedName("featured_video_info")
    public final FeaturedVideoInfo featuredVideoInfo;

    @SerializedName("hashtag_info")
    public final HashtagInfo hashtagInfo;

    /**
     * The two coordinates are the last arguments, although their fields are declared second and
     * third. The summary list is kept by reference, not copied.
     */
    public MyMomentsData(Integer userType,
                  List<PoiVideoSummary> poiListSummary,
                  CampaignInfo campaignInfo, ShareInfo shareInfo,
                  CouponInfo couponInfo,
                  HighlightVideoInfo highlightVideoInfo,
                  FeaturedVideoInfo featuredVideoInfo,
                  HashtagInfo hashtagInfo,
                  Double latitudeCentral,
                  Double longitudeCentral)
    {
        this.userType = userType;
        this.poiListSummary = poiListSummary;
        this.campaignInfo = campaignInfo;
        this.shareInfo = shareInfo;
        this.couponInfo = couponInfo;
        this.highlightVideoInfo = highlightVideoInfo;
        this.featuredVideoInfo = featuredVideoInfo;
        this.hashtagInfo = hashtagInfo;
        this.latitudeCentral = latitudeCentral;
        this.longitudeCentral = longitudeCentral;
    }
}
