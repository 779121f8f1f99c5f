/*
 * Runs the same-shop recommendation preload and reports a zero result code as success, and any
 * other code or thrown error as failure with its message.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi
import java.util.concurrent.CancellationException

/**
 * Preloads the same-shop recommendations and reports the outcome to [callback].
 */
suspend fun execute(
    requestContext: RequestContext3,
    callback: PreloadCallback
) {
    val requestData = requestContext
    val request = requestData.request
    try {
        val result = PdpApi.preloadShopRecommend(request, requestData.bizType, true)
        if (result.code == 0) {
            callback.onSuccess()
        } else {
            callback.onFailure(result.message.orEmpty())
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops and no failure is reported.
        throw e
    } catch (e: Throwable) {
        callback.onFailure(e.message.orEmpty())
    }
}
