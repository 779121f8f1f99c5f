package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

/**
 * Emits the related videos result to the operator's second related videos flow.
 */
internal suspend fun RelatedVideosSecondFlowEmitter(operatorHandler: SmartSearchOperator, result: RelatedVideosDataResponse) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$5\$1")
    // Emits to relatedVideosSecond rather than relatedVideos, and emit suspends the caller.
    operatorHandler.channels.relatedVideosSecond.emit(result)
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$5\$1")
}
