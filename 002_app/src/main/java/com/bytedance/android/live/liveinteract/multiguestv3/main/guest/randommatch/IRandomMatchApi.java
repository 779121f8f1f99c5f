/*
 * Declares the call that cancels a guest's random match. It posts a RandomMatchGuestCancelReq as a
 * JSON body to the social random-match cancel path and returns the wrapped response data as a
 * _06vx stream.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.guest.randommatch;

import X._06vx;
import X._074B;
import X._074W;
import X._074c;

import app.ui.ApiDomain;
import app.ui.ApiResponse;
import app.ui.NetworkScope;

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelResp;

public interface IRandomMatchApi {
    @NetworkScope(ApiDomain.LINK_MIC)
    @_074B("/webcast/multi_guest_social/random_match_guest_cancel/")
    @_074c("content-type: application/json")
    _06vx<ApiResponse<RandomMatchGuestCancelResp.ResponseData>> cancel(@_074W RandomMatchGuestCancelReq request);
}
