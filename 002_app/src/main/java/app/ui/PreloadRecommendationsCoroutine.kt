/*
 * Preloads recommendation slots for a PdpPreloadManager and stores the resulting product state in
 * its stateFlow. Slots come from a worker run over the given items. At least one ProductItem2
 * yields Content, and otherwise the state is an Error. The new state is swapped in with a
 * compareAndSet retry loop.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.model.UcpRecommendationItem

private suspend fun `preloadRecommendationsCoroutine`(api: List<UcpRecommendationItem>, metrics: PdpPreloadManager) {
    TraceLogger.begin("PdpPreloadManager@1b72.preloadRecommendations$6$2")
    val args = FinalSlotsContinuation(metrics)
    val args2 = PreloadFinalSlotsLambda(metrics)
    val launcher = CoroutineScopeFactory.runWorker(DedupeWorker(api, args2, args, null))
    val slots = launcher as List<SlotItem>
    // An empty list, or slots with no ProductItem2 entry, give the Error state.
    val sLike = slots.any { it is ProductItem2 }
    val bodyString = if (sLike) {
        Content(slots)
    } else {
        Error("Failed to load products")
    }
    val trace = metrics.stateFlow
    while (true) {
        val answer = trace.value
        val status = answer as PageEvent2
        var status2 = status
        if (status is PdpLoadSuccess) {
            status2 = PageDataUtils.withProductState(status, bodyString)
        }
        if (trace.compareAndSet(answer, status2)) {
            break
        }
    }
    TraceLogger.end("PdpPreloadManager@1b72.preloadRecommendations$6$2")
}
