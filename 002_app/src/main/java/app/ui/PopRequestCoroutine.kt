/*
 * Sends one pop-card pin query through a Retrofit ProductListApi and returns the raw response. The
 * fromBroadcast flag picks the broadcast call or queryPinV2. Before the chosen call, its request
 * path is stored in resultHolder.element so the caller can read it afterwards. A TraceLogger begin
 * and end pair with the same label surrounds the work.
 */
package app.ui

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi

class PopRequestCoroutine(
    private val fromBroadcast: Boolean,
    private val resultHolder: ObjectRef<String>,
    private val host: String,
    private val broadcastId: String,
    private val anchorId: String,
    private val pinId: String
) {
    suspend fun request(shouldRetry: Boolean): Any? {
        TraceLogger.begin("PopCardRefreshManager@9ff3.requestPop\$resp\$1")
        val response = if (fromBroadcast) {
            resultHolder.element = DispersionSender.getBroadcastUrl(host)
            // This branch is the same as the broadcast branch of PopCardRequestPromotionCoroutine:
            // host falls back to 0L, and any other id that does not parse is sent as null.
            RetrofitFactory.getRetrofit().create(ProductListApi::class.java).getPopFromBroadcastV2(
                resultHolder.element,
                LongParser.parseLongOrNull(host) ?: 0L,
                LongParser.parseLongOrNull(broadcastId),
                LongParser.parseLongOrNull(anchorId),
                null, null, null
            )
        } else {
            resultHolder.element = DispersionSender.getQueryPinUrl(host)
            // Here host goes through CastLongProtector.parseLong, not parseLongOrNull, so a
            // non-numeric host does not get the 0L fallback this way; pinId is sent as the string
            // it came in as.
            RetrofitFactory.getRetrofit().create(ProductListApi::class.java).queryPinV2(
                resultHolder.element, CastLongProtector.parseLong(host),
                1, pinId, 0, 1,
                shouldRetry
            )
        }
        TraceLogger.end("PopCardRefreshManager@9ff3.requestPop\$resp\$1")
        return response
    }
}
