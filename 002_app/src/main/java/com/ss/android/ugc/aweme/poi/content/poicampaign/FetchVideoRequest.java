/*
 * Paging request for the videos of one place within a campaign, sent by fetchVideoListWithPoi.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class FetchVideoRequest {
    @SerializedName("campaign_id")
    public final Integer campaignId;

    @SerializedName("page_size")
    public final Integer pageSize;

    @SerializedName("poi_id")
    public final String poiId;

    /**
     * Holds the start_cursor value. FetchVideoResponse carries a matching next_cursor field in
     * nextItemId.
     */
    @SerializedName("start_cursor")
    public final String startItemId;

    public FetchVideoRequest(Integer campaignId, String poiId, String startItemId, Integer pageSize) {
        this.campaignId = campaignId;
        this.poiId = poiId;
        this.startItemId = startItemId;
        this.pageSize = pageSize;
    }
}
