/*
 * Requests related videos through the lazily held smart search API and routes the outcome by
 * operator type. Types 2 and 3 each get their own paths for success, missing data and a thrown
 * exception, and work is launched on the loading controller's scope. Any other type gets no
 * follow-up.
 */
package app.ui

/**
 * Requests the related videos for the operator's request and hands the result on
 * according to the operator type (2 or 3); other types get no follow-up.
 */
internal suspend fun RelatedVideosDispatchCoroutine(operatorHandler: SmartSearchOperator, loadingController: SearchLoadingController) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1")
    try {
        loadingController.isLoading = true
        val api = SmartSearchApiHolder.apiLazy.value
        val requestParam = operatorHandler.request
        // If the API holder's value is null, the result is null and flows into the missing-data
        // branch below.
        val result = api?.requestRelatedVideosData(
            requestParam.keyword, requestParam.page, requestParam.cursor, requestParam.count, requestParam.extra
        )
        val data = result?.data
        // Copies logPb from the outer response onto the inner data, so handlers that receive only
        // apiResult still carry it.
        if (data != null) { data.logPb = result?.logPb }
        val apiResult = data
        loadingController.isLoading = false
        if (apiResult == null) {
            // Missing data starts a type-specific retry coroutine.
            when (operatorHandler.type) {
                2 -> CoroutineLauncher.launch(loadingController.scope, null, null) { RetryRelatedVideosSecondCoroutine(operatorHandler) }
                3 -> CoroutineLauncher.launch(loadingController.scope, null, null) { RetryRelatedVideosCoroutine(operatorHandler) }
            }
            // The exit is traced here because the early return skips the final trace.
            TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1")
            return
        }
        // A null list becomes empty, so loadChunk always receives a list.
        val list = apiResult.data ?: emptyList()
        when (operatorHandler.type) {
            2 -> {
                operatorHandler.onSuccess(apiResult)
                loadingController.loadChunk(list, SearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_RELATED_VIDEOS, apiResult, operatorHandler, RelatedVideosSecondChunkCallback(loadingController, operatorHandler, apiResult))
            }
            3 -> {
                // This is launched on the scope and is not awaited before loadChunk runs.
                CoroutineLauncher.launch(loadingController.scope, null, null) { RelatedVideosChunkCoroutine(operatorHandler, apiResult) }
                loadingController.loadChunk(list, SearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_RELATED_VIDEOS, apiResult, operatorHandler, RelatedVideosChunkCallback(loadingController, operatorHandler, apiResult))
            }
        }
    } catch (e: Exception) {
        // This catches any Exception from the request, loadChunk or onSuccess, and chooses a
        // different retry than the missing-data branch.
        when (operatorHandler.type) {
            2 -> CoroutineLauncher.launch(loadingController.scope, null, null) { SmartSearchSecondRetryCoroutine(operatorHandler) }
            3 -> CoroutineLauncher.launch(loadingController.scope, null, null) { SmartSearchRetryCoroutine(operatorHandler) }
        }
    }
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1")
}
