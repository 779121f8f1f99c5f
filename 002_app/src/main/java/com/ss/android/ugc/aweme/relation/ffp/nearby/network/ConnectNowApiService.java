/*
 * Forwards the connect-now exit status update to a proxy of IConnectNowApi, built once from the
 * shared Retrofit holder when the class initializes. Callers go through INSTANCE and get back the
 * proxy's ApiCall.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.network;

import app.ui.FormField;
import app.ui.ApiCall;
import app.ui.GetRequest2;
import app.ui.RetrofitHolder;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class ConnectNowApiService implements IConnectNowApi {
    public static final ConnectNowApiService INSTANCE = new ConnectNowApiService();
    public final IConnectNowApi api = RetrofitHolder.instance.create(IConnectNowApi.class);

    @Override
    @GetRequest2("/tiktok/user/relation/connect_now/status/update/v1")
    public ApiCall<BaseResponse> exitPage(@FormField("exit") boolean exit) {
        return this.api.exitPage(exit);
    }
}
