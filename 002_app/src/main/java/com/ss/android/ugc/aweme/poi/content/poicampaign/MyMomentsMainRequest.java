/*
 * Body of fetchMyMomentsMainData: a campaign id and an invite code sent as invite_ucode, the same
 * key MyMomentsInvitingRequest uses.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class MyMomentsMainRequest {
    @SerializedName("campaign_id")
    public final Integer campaignId;
    @SerializedName("invite_ucode")
    public final String invideUCode;

    public MyMomentsMainRequest(Integer campaignId, String invideUCode) {
        this.campaignId = campaignId;
        this.invideUCode = invideUCode;
    }

}
