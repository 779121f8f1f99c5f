/*
 * Reuses cachedResponse when present, otherwise requests an online card from the API with the
 * params' fields. It subscribes a StreamEventSubscriber bound to scope and the callback; any
 * Exception from requesting or subscribing reports onFailure instead.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.loadmore.VisualSearchAiCardApi
import kotlinx.coroutines.CoroutineScope

// Embedded token: VisualSearchOnlineRequest@8c88.request$1
suspend fun OnlineRequestParams.onlineRequest(onlineRequestCallback: OnlineRequestCallback, scope: CoroutineScope) {
    TraceLogger.beginSection("VisualSearchOnlineRequest@8c88.request\$1")
    try {
        // 已有响应时直接订阅，否则先发起请求
        val response = cachedResponse
            ?: VisualSearchAiCardApi.realApi.searchOnlineCard(
                cardType,
                keyword,
                aid,
                offset,
                extra
            )
        response.subscribe(StreamEventSubscriber(scope, onlineRequestCallback))
    } catch (e: Exception) {
        // CancellationException is an Exception, so cancellation during the request also ends
        // here.
        onlineRequestCallback.onFailure()
    }
    TraceLogger.endSection("VisualSearchOnlineRequest@8c88.request\$1")
}
