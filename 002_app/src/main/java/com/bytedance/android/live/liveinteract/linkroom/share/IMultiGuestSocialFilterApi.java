/*
 * Declares a continuation-based network call that sends a FilterShareListReq to the multi-guest
 * social filter share list endpoint on the link-mic API domain. The response data arrives wrapped
 * in ApiResponse.
 */
package com.bytedance.android.live.liveinteract.linkroom.share;

import app.ui.ApiDomain;
import app.ui.ApiResponse;
import common.CoroutineContinuation;
import common.GetRequest;
import app.ui.NetworkScope;
import common.RequestBody;

import com.bytedance.android.live.liveinteract.multilive.social.model.FilterShareListReq;
import com.bytedance.android.live.liveinteract.multilive.social.model.FilterShareListResp;

public interface IMultiGuestSocialFilterApi {
   @GetRequest("/webcast/multi_guest_social/filter_share_list/")
   @NetworkScope(ApiDomain.LINK_MIC)
   Object filterShareList(@RequestBody FilterShareListReq request, CoroutineContinuation<? super ApiResponse<FilterShareListResp.ResponseData>> continuation);
}
