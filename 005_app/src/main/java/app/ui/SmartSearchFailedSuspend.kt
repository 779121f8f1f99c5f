/*
 * Retries a smart search after a failure by always issuing a fresh API request, never a prefetch.
 * It subscribes that holder with the caller's response list, emitter and original start time, and
 * with isPrefetchHit false. A null holder or any Throwable ends in handleSmartSearchRequestFailed.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.SmartSearchResponse

internal suspend fun smartSearchFailedSuspend(
    operator: SmartSearchOperator,
    requestStartTime: Long,
    loadingController: SearchLoadingController,
    responseList: List<SmartSearchResponse>,
    emitter: SmartSearchPending?
) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$subscribeSmartSearchResult\$1\$onFailed\$1")
    try {
        val requestHolder = SmartSearchApiHolder.request(operator.getRequest());
        requestHolder?.let {
            subscribeSmartSearchResult(
                responseList,
                loadingController,
                operator,
                emitter,
                requestHolder,
                requestStartTime,
                isPrefetchHit = false
            )
        } ?: run {
            handleSmartSearchRequestFailed(loadingController, operator)
        }
    } catch (ignored: Throwable) {
        handleSmartSearchRequestFailed(loadingController, operator)
    }
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$subscribeSmartSearchResult\$1\$onFailed\$1")
}
