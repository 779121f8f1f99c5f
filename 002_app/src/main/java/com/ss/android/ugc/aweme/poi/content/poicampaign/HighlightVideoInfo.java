/*
 * Highlight-video section of the campaign payload: a title, description, video URL, background
 * image, indicator title and coupon string. Each is final and mapped to its own JSON key.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class HighlightVideoInfo {
    @SerializedName("title")
    public final String title;

    @SerializedName("description")
    public final String description;

    @SerializedName("video_url")
    public final String videoURL;

    @SerializedName("background_img")
    public final String backgroundImg;

    @SerializedName("indicator_title")
    public final String indicatorTitle;

    @SerializedName("coupon")
    public final String coupon;

    /**
     * The parameters run background, title, description, indicator title, coupon, then URL. The
     * URL is last here, while its field is declared third.
     */
    public HighlightVideoInfo(String bgImg, String title, String description, String indicatorTitle, String coupon, String videoUrl) {
        this.backgroundImg = bgImg;
        this.title = title;
        this.description = description;
        this.indicatorTitle = indicatorTitle;
        this.coupon = coupon;
        this.videoURL = videoUrl;
    }
}
