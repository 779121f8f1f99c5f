/*
 * Request model for a follow card: room, card and anchor ids plus a user_close flag, each bound to
 * a JSON key.
 */
package com.bytedance.android.live.programmedlive.model;

import app.ui.SerializedName;

public final class FollowCardCloseRequest {
    @SerializedName("card_id")
    public final long cardId;
    @SerializedName("card_anchor_id")
    public final long anchorId;
    @SerializedName("room_id")
    public final long roodId;
    @SerializedName("user_close")
    public final boolean isUserClose;

    /**
     * Argument order starts with the room id, unlike the field order.
     */
    public FollowCardCloseRequest(long roomId, long cardId, long anchorId, boolean isUserClose) {
        this.roodId = roomId;
        this.cardId = cardId;
        this.anchorId = anchorId;
        this.isUserClose = isUserClose;
    }
}
