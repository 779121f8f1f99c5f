/*
 * Declares a GET that fetches game features for a room. feature_id_list is a single String, so any
 * set of ids must be encoded into one string before the call.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor.api;

import app.ui.ApiResponse;
import app.ui.GET;
import app.ui.Observable2;
import app.ui.Query;

import webcast.api.game.GetAllGameFeaturesResponse;

public interface GameLiveServerFeatureApi {


    @GET("/webcast/game/feature/get/")
    Observable2<ApiResponse<GetAllGameFeaturesResponse.ResponseData>>  getAllGameFeatures(
            @Query("room_id") long roomId,
            @Query("feature_id_list") String featureIdList
    );
}
