/*
 * Sends one pop-card promotion request through a Retrofit UsProductListApi and returns the raw
 * response. The fromBroadcast flag picks the broadcast call or the promotion call. Each branch
 * stores its request path in resultHolder.element before calling. Apart from using
 * UsProductListApi, it differs from PopCardRequestPromotionCoroutine only in the shorter broadcast
 * call and the extra region argument.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.api.UsProductListApi
import kotlin.text.b0

class UsPopPromotionCoroutine(
    private val fromBroadcast: Boolean,
    private val resultHolder: ObjectRef<String>,
    private val host: String,
    private val broadcastId: String,
    private val anchorId: String,
    private val promotionIds: String,
    private val pageNo: Int,
    private val region: String?
) {
    suspend fun request(shouldRetry: Boolean): Any? {
        TraceLogger.begin("UsPopCardRefreshManager@7978.requestPromotion\$resp\$1")
        val response = if (fromBroadcast) {
            resultHolder.element = DispersionSender.getBroadcastUrl(host)
            // This call takes just the path and three ids, with no trailing null arguments; host
            // falls back to 0L when it cannot be parsed.
            RetrofitFactory.getRetrofit().create(UsProductListApi::class.java).getPopFromBroadcastV2(
                resultHolder.element,
                LongParser.parseLongOrNull(host) ?: 0L,
                LongParser.parseLongOrNull(broadcastId),
                LongParser.parseLongOrNull(anchorId)
            )
        } else {
            resultHolder.element = b0.LJJJLL("/", DispersionSender.getUrl(host, "/aweme/v1/oec/live/product/pop/promotion"))
            // region may be null and is forwarded last, after shouldRetry.
            RetrofitFactory.getRetrofit().create(UsProductListApi::class.java).getPopPromotionV2(
                resultHolder.element, host, anchorId, 1,
                promotionIds, pageNo,
                null, 1, shouldRetry, region
            )
        }
        TraceLogger.end("UsPopCardRefreshManager@7978.requestPromotion\$resp\$1")
        return response
    }
}
