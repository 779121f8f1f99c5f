/*
 * Declares endpoints to read and update the in-game rank setting, each returning an Observable2
 * whose response carries ResponseData.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor.api;

import app.ui.ApiResponse;
import app.ui.Field;
import app.ui.FormEncoded;
import app.ui.GET;
import app.ui.Observable2;
import app.ui.POST;

import webcast.api.game.InGameRankSettingResponse;
import webcast.api.game.UpdateInGameRankSettingResponse;

public interface InGameRankApi {

    @FormEncoded
    @POST("/webcast/game/setting/update_in_game_rank/")
    Observable2<ApiResponse<UpdateInGameRankSettingResponse.ResponseData>> updateInGameRankSetting(
            @Field("in_game_rank_setting_status") long statusCode
    );

    @GET("/webcast/game/setting/in_game_rank/")
    Observable2<ApiResponse<InGameRankSettingResponse.ResponseData>> fetchInGameRankSetting();

}
