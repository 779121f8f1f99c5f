/*
 * Declares POST endpoints that upload results of client-side AI during a game live stream. Each
 * takes a request body object and returns an Observable2 of the wrapped response.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor.api;

import app.ui.ApiResponse;
import app.ui.Body;
import app.ui.Observable2;
import app.ui.POST;

import webcast.api.game.ReportHighlightRequest;
import webcast.api.game.ReportHighlightResponse;
import webcast.api.game.ReportMLBBHeroRequest;
import webcast.api.game.ReportMLBBHeroResponse;
import webcast.api.game_revenue.ReportModelDataRequest;
import webcast.api.game_revenue.ReportModelDataResponse;

public interface GameLiveHighlightApi {

    @POST("/webcast/game/moment/report_highlight/")
    Observable2<ApiResponse<ReportHighlightResponse>> reportHighlightWithClientAI(
            @Body ReportHighlightRequest request);


    /**
     * Despite the name it shares with the highlight method, this call posts a
     * ReportModelDataRequest to the game_revenue edge-model path.
     */
    @POST("/webcast/game_revenue/edge_model/report_model_data/")
    Observable2<ApiResponse<ReportModelDataResponse>> reportHighlightWithClientAITransfer(
            @Body ReportModelDataRequest request);


    /**
     * Posts hero info under the studio path. The response is ReportMLBBHeroResponse itself, not a
     * nested ResponseData.
     */
    @POST("/webcast/game/studio/report_mlbb_hero/")
    Observable2<ApiResponse<ReportMLBBHeroResponse>> reportMLBBHeroInfoClientAI(@Body ReportMLBBHeroRequest request);

}
