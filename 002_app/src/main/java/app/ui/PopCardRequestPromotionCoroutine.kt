/*
 * Sends one pop-card promotion request through a Retrofit ProductListApi and returns the raw
 * response. The fromBroadcast flag picks the broadcast call or the promotion call. Before either
 * call, the request path is written into resultHolder, so the caller can see afterwards which path
 * was used. The request is bracketed by TraceLogger begin and end calls that use the same label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi
import kotlin.text.b0

class PopCardRequestPromotionCoroutine(
    private val fromBroadcast: Boolean,
    private val resultHolder: ObjectRef<String>,
    private val host: String,
    private val broadcastId: String,
    private val anchorId: String,
    private val promotionIds: String,
    private val pageNo: Int
) {
    suspend fun request(shouldRetry: Boolean): Any? {
        TraceLogger.begin("PopCardRefreshManager@9ff3.requestPromotion\$resp\$1")
        val response = if (fromBroadcast) {
            resultHolder.element = DispersionSender.getBroadcastUrl(host)
            // host falls back to 0L when parseLongOrNull yields null, while a null from
            // broadcastId or anchorId is passed through unchanged.
            RetrofitFactory.getRetrofit().create(ProductListApi::class.java).getPopFromBroadcastV2(
                resultHolder.element,
                LongParser.parseLongOrNull(host) ?: 0L,
                LongParser.parseLongOrNull(broadcastId),
                LongParser.parseLongOrNull(anchorId),
                null, null, null
            )
        } else {
            resultHolder.element = b0.LJJJLL("/", DispersionSender.getUrl(host, "/aweme/v1/oec/live/product/pop/promotion"))
            // shouldRetry reaches only this branch; the broadcast call takes no retry flag, so the
            // flag has no effect when fromBroadcast is true.
            RetrofitFactory.getRetrofit().create(ProductListApi::class.java).getPopPromotionV2(
                resultHolder.element, host, anchorId, 1,
                promotionIds, pageNo,
                null, 1, shouldRetry
            )
        }
        TraceLogger.end("PopCardRefreshManager@9ff3.requestPromotion\$resp\$1")
        return response
    }
}
