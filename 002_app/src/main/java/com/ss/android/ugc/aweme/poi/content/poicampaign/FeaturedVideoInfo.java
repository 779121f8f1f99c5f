/*
 * Featured-video block of the campaign payload: an indicator title, a decoration image and the
 * video items stored under the key video_aweme_detail_list.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class FeaturedVideoInfo {
    @SerializedName("decoration_img")
    public final String decorationImg;

    @SerializedName("indicator_title")
    public final String indicatorTitle;

    @SerializedName("video_aweme_detail_list")
    public final List<Aweme> awemeModelList;

    /**
     * The list is stored by reference, not copied. The unchecked cast lets callers pass lists of
     * Aweme subtypes.
     */
    public FeaturedVideoInfo(List<? extends Aweme> awemeModelList, String indicatorTitle, String decorationImg) {
        this.awemeModelList = (List<Aweme>) awemeModelList;
        this.indicatorTitle = indicatorTitle;
        this.decorationImg = decorationImg;
    }
}
