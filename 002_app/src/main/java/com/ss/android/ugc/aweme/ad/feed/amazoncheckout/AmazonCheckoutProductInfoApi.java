/*
 * Declares two calls to the same product-details endpoint, and each sends an
 * AmazonAdRealTimeInfoRequest as the request body. One returns a RetrofitCall for the caller to
 * run, and the other is a suspending variant that takes a continuation for the
 * AmazonAdRealtimeInfoResponse.
 */
package com.ss.android.ugc.aweme.ad.feed.amazoncheckout;

import app.ui.GetRequest2;
import common.ProductInfoApiCompanion;
import app.ui.RequestBody2;
import app.ui.RetrofitCall;
import common.SuspendContinuation;

import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonAdRealTimeInfoRequest;
import com.ss.android.ugc.aweme.feed.model.commercialize.amazoncheckoutad.AmazonAdRealtimeInfoResponse;

public interface AmazonCheckoutProductInfoApi {
    /**
     * Companion instance exposed through the interface itself.
     */
    ProductInfoApiCompanion INSTANCE = ProductInfoApiCompanion.INSTANCE;

    @GetRequest2("/aweme/v1/ad/amazon/product/details/query/")
    RetrofitCall<AmazonAdRealtimeInfoResponse> getAmazonCheckoutAdCardInfo(@RequestBody2 AmazonAdRealTimeInfoRequest amazonAdRealTimeInfoRequest);

    /**
     * Same path and body as the call-based method above, with the result awaited through the
     * continuation.
     */
    @GetRequest2("/aweme/v1/ad/amazon/product/details/query/")
    Object getAmazonCheckoutAdCardInfoSuspend(@RequestBody2 AmazonAdRealTimeInfoRequest amazonAdRealTimeInfoRequest, SuspendContinuation<? super AmazonAdRealtimeInfoResponse> continuation);
}
