/*
 * Response wrapper carrying one FollowCard, read from the JSON key follow_card.
 */
package com.bytedance.android.live.programmedlive.model;

import app.ui.SerializedName;

public final class FollowCardResponse {
    @SerializedName("follow_card")
    public final FollowCard followCard;

    public FollowCardResponse(FollowCard followCard) {
        this.followCard = followCard;
    }
}
