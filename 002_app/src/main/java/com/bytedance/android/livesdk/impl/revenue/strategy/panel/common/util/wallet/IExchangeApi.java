/*
 * Declares one GET call to the exchange KYC wallet endpoint; source and sub_source become query
 * parameters, and the response's extra is parsed as BaseCustomErrorExtra.
 */
package com.bytedance.android.livesdk.impl.revenue.strategy.panel.common.util.wallet;

import app.ui.HttpGet;
import app.ui.Observable2;
import app.ui.QueryParam;

import com.bytedance.android.live.network.response.BaseResponse;

public interface IExchangeApi {
    @HttpGet("/webcast/wallet_api/exchange_kyc/")
    Observable2<BaseResponse<Object, BaseCustomErrorExtra>> checkExchangeKyc(@QueryParam("source") int source, @QueryParam("sub_source") int sub_source);
}
