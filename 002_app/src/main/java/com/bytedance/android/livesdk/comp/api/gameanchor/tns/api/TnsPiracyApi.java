/*
 * Declares two endpoints. One is a GET for game create info, scoped to the broadcast domain. The
 * other is a JSON POST that reports a piracy signal.
 */
package com.bytedance.android.livesdk.comp.api.gameanchor.tns.api;

import app.ui.ApiDomain;
import app.ui.ApiResponse;
import app.ui.Body;
import app.ui.GET;
import app.ui.Headers;
import app.ui.NetworkScope;
import app.ui.Observable2;
import app.ui.POST;

import webcast.api.game.CreateInfoResponse;
import webcast.api.game.TnsPiracyInfoRequest;
import webcast.api.game.TnsPiracyInfoResponse;

public interface TnsPiracyApi {

    /**
     * NetworkScope(ApiDomain.BROADCAST) routes only this call to the broadcast domain; the POST
     * below carries no such annotation.
     */
    @NetworkScope(ApiDomain.BROADCAST)
    @GET("/webcast/game/basic/create_info/")
    Observable2<ApiResponse<CreateInfoResponse.ResponseData>> getPreviewGameCreateInfo();


    @POST("/webcast/game/tns/piracy_info/")
    @Headers("content-type: application/json")
    Observable2<ApiResponse<TnsPiracyInfoResponse>> reportTnsPiracySignal(
            @Body TnsPiracyInfoRequest request);
}
