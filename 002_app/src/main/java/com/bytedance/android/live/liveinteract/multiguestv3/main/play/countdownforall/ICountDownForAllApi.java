/*
 * Declares the countdown-for-all calls: start, end, update settings and fetch content, plus a fan
 * ticket content lookup. All five go to the LINK_MIC scope with a JSON content-type header. Each
 * takes its own params object as the request body and returns an ApiCall wrapping the matching
 * ResponseData. Each request and response type is paired with exactly one endpoint, so changing a
 * params class affects only its own call.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforall;

import app.ui.ApiCall;
import app.ui.ApiDomain;
import shared.ApiHeaders;
import app.ui.ApiResponse;
import app.ui.GetRequest2;
import app.ui.NetworkScope;
import app.ui.RequestBody2;

import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllEndParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllEndResponse;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllGetContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllGetContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllStartParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllStartResponse;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllUpdateParams;
import com.bytedance.android.live.liveinteract.multilive.model.CountdownForAllUpdateResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetFanTicketContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetFanTicketContentResponse;

public interface ICountDownForAllApi {
    @GetRequest2("/webcast/multi_guest_play/countdown_for_all/start/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<CountdownForAllStartResponse.ResponseData>> startCountDownForAll(@RequestBody2 CountdownForAllStartParams countdownForAllStartParams);

    @GetRequest2("/webcast/multi_guest_play/countdown_for_all/end/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<CountdownForAllEndResponse.ResponseData>> endCountDownForAll(@RequestBody2 CountdownForAllEndParams countdownForAllEndParams);

    /**
     * The method name speaks of a setting update while the path ends in update/; both refer to the
     * same call taking CountdownForAllUpdateParams.
     */
    @GetRequest2("/webcast/multi_guest_play/countdown_for_all/update/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<CountdownForAllUpdateResponse.ResponseData>> updateCountDownForAllSetting(@RequestBody2 CountdownForAllUpdateParams countdownForAllUpdateParams);

    @GetRequest2("/webcast/multi_guest_play/countdown_for_all/get_content/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<CountdownForAllGetContentResponse.ResponseData>> getCountDownForAllContent(@RequestBody2 CountdownForAllGetContentParams countdownForAllGetContentParams);

    /**
     * Unlike the four countdown endpoints, this path sits under /webcast/linkmic_multi_guest/
     * rather than /webcast/multi_guest_play/countdown_for_all/, so changing the countdown prefix
     * leaves it untouched.
     */
    @GetRequest2("/webcast/linkmic_multi_guest/get_fan_ticket_content/")
    @ApiHeaders("content-type: application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<GetFanTicketContentResponse.ResponseData>> getFanTicketContent(@RequestBody2 GetFanTicketContentParams getFanTicketContentParams);
}
