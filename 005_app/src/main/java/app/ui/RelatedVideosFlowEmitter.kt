package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.RelatedVideosDataResponse

/**
 * Emits the related videos result to the operator's related videos flow.
 */
internal suspend fun RelatedVideosFlowEmitter(operatorHandler: SmartSearchOperator, result: RelatedVideosDataResponse) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$4\$1")
    // The result is emitted unchanged, including its logPb, and emit suspends the caller.
    operatorHandler.channels.relatedVideos.emit(result)
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchRelatedVideosAction\$1\$4\$1")
}
