/*
 * Declares the request that sets quick-call auto-approve on the link-mic network domain. A GET to
 * the given path sends SetQuickCallAutoApproveParams as the body with a JSON content-type header
 * and returns the response data wrapped in ApiResponse.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect;

import app.ui.ApiCall;
import app.ui.ApiDomain;
import app.ui.ApiResponse;
import app.ui.GetRequest2;
import app.ui.NetworkScope;
import app.ui.RequestBody2;
import app.ui.StaticHeaders;

import com.bytedance.android.live.liveinteract.multilive.model.SetQuickCallAutoApproveParams;
import com.bytedance.android.live.liveinteract.multilive.model.SetQuickCallAutoApproveResponse;

public interface IQuickConnectAPI {

    @GetRequest2("/webcast/linkmic_multi_guest/set_quick_call_auto_approve/")
    @StaticHeaders("content-type:application/json")
    @NetworkScope(ApiDomain.LINK_MIC)
    ApiCall<ApiResponse<SetQuickCallAutoApproveResponse.ResponseData>> setQuickConnect(@RequestBody2 SetQuickCallAutoApproveParams params);

}
