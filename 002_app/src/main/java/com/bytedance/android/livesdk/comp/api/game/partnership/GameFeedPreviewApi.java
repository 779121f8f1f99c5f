/*
 * Declares a network endpoint that fetches drops detail for a room. It is suspend-style: the
 * result comes through the trailing Continuation, and the return type is a plain Object.
 */
package com.bytedance.android.livesdk.comp.api.game.partnership;

import app.ui.ApiHolder;
import app.ui.ApiResponse;
import app.ui.Continuation;
import app.ui.GET;
import app.ui.Query;

import webcast.api.partnership.FypDropsDetailResponse;

public interface GameFeedPreviewApi {
    ApiHolder DEFAULT = ApiHolder.DEFAULT;

    @GET("/webcast/partnership/reward/fyp_drops_detail/")
    Object doFypDropsDetail(
            @Query("room_id") String roomId,
            @Query("drops_id") String campaignId,
            Continuation<? super ApiResponse<FypDropsDetailResponse.ResponseData>> cont
    );
}
