/*
 * Declares a GET call that yields an observable user interaction summary for a room.
 */
package com.bytedance.android.live.profile.api;

import app.Observable2;
import app.GetRequest;
import app.QueryArg;

import com.bytedance.android.livesdk.chatroom.model.GetUserInteractionSummaryResponse;

public interface InteractionApi {
    /**
     * roomId and userId travel as query parameters.
     */
    @GetRequest("/webcast/room/interaction/user_summary")
    Observable2<GetUserInteractionSummaryResponse> getUserInteractionSummary(@QueryArg("room_id") long roomId, @QueryArg("user_id") long userId);
}
