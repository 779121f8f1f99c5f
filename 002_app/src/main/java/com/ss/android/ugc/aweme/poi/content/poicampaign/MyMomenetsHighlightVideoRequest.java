/*
 * Request for a campaign's highlight video: the campaign id plus an is_generate flag, sent by
 * fetchMyMomentsHighlightsVideo.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class MyMomenetsHighlightVideoRequest {
    @SerializedName("campaign_id")
    public final Integer campaignId;

    @SerializedName("is_generate")
    public final Boolean isGenerate;

    public MyMomenetsHighlightVideoRequest(Integer campaignId, Boolean isGenerate) {
        this.campaignId = campaignId;
        this.isGenerate = isGenerate;
    }
}
