/*
 * Refreshes pop-card data through a Retrofit ProductListApi and returns the raw response
 * unchanged. The fromBroadcast flag picks the broadcast call or refreshPinProduct. Unlike the
 * sibling request classes, it keeps no resultHolder, so the caller cannot read back which path was
 * used.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.api.ProductListApi

class PopRefreshCoroutine(
    private val pageSize: Int,
    private val host: String,
    private val broadcastId: String,
    private val anchorId: String,
    private val token: String,
    private val fromBroadcast: Boolean
) {
    suspend fun refresh(shouldRetry: Boolean): Any? {
        TraceLogger.begin("PopCardRefreshManager@9ff3.requestPopRefresh\$2")
        val response = if (fromBroadcast) {
            // The broadcast path is computed inline and used only for this call.
            RetrofitFactory.getRetrofit().create(ProductListApi::class.java).getPopFromBroadcastV2(
                DispersionSender.getBroadcastUrl(host),
                LongParser.parseLongOrNull(host) ?: 0L,
                LongParser.parseLongOrNull(broadcastId),
                LongParser.parseLongOrNull(anchorId),
                null, null, null
            )
        } else {
            // token and pageSize are used only here, and shouldRetry is honoured only on this
            // branch.
            RetrofitFactory.getRetrofit().create(ProductListApi::class.java).refreshPinProduct(
                host, anchorId, 1,
                token, pageSize,
                null, 1, shouldRetry
            )
        }
        TraceLogger.end("PopCardRefreshManager@9ff3.requestPopRefresh\$2")
        return response
    }
}
