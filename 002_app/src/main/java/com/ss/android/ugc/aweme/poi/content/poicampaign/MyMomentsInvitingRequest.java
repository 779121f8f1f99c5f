/*
 * Body of postInvitationData: the campaign id, an inviter code sent as invite_ucode, and the ids
 * of a video and a place.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class MyMomentsInvitingRequest {
    @SerializedName("campaign_id")
    public final Integer campaignId;

    @SerializedName("invite_ucode")
    public final String inviterUID;

    @SerializedName("poi_id")
    public final String poiID;

    @SerializedName("video_id")
    public final String videoID;

    /**
     * The order is campaignId, inviterUID, videoID, poiID, while the fields put poiID before
     * videoID. Both are Strings, so the compiler would not catch a swap.
     */
    public MyMomentsInvitingRequest(Integer campaignId, String inviterUID, String videoID, String poiID) {
        this.campaignId = campaignId;
        this.inviterUID = inviterUID;
        this.videoID = videoID;
        this.poiID = poiID;
    }
}
