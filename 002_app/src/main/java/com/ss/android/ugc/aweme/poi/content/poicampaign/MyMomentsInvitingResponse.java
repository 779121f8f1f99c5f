/*
 * Reply to postInvitationData with two boxed integers, an invitation status and a status code.
 * Either may be null.
 */
package com.ss.android.ugc.aweme.poi.content.poicampaign;

import X.SerializedName;

public final class MyMomentsInvitingResponse {

    @SerializedName("invitation_status")
    public final Integer invitationStatus;
    @SerializedName("status_code")
    public final Integer statusCode;

    public MyMomentsInvitingResponse(Integer invitationStatus, Integer statusCode) {
        this.invitationStatus = invitationStatus;
        this.statusCode = statusCode;
    }
}
