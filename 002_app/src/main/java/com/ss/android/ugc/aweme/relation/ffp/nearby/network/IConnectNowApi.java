/*
 * Declares one GET request that reports whether the user is leaving the connect-now page, sending
 * the flag as the form field exit.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.network;

import app.ui.FormField;
import app.ui.ApiCall;
import app.ui.GetRequest2;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface IConnectNowApi {
    @GetRequest2("/tiktok/user/relation/connect_now/status/update/v1")
    ApiCall<BaseResponse> exitPage(@FormField("exit") boolean exit);
}
