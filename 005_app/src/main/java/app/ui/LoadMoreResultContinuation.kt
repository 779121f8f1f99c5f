/*
 * Runs on the result dispatcher after a load-more fetch. It acts only if the request's filter
 * still equals the state's loadMoreBacktrace. In that case it puts the new summary into the feed,
 * or the current summary with its load-more flag cleared. It reports the load duration once, then
 * dispatches the updated feed and the load result. A request whose filter no longer matches
 * dispatches nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.model.fusioncard.Top1SummaryCard
import com.ss.android.ugc.aweme.search.pages.result.pov.model.Top1MultiSummary
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchLoadMoreV2Response

/** Continuation of Top1AIGCLoadMoreController#request: merges the loaded summary into the feed and publishes the result. */
internal suspend fun loadMoreResultContinuation(
  controller: Top1AIGCLoadMoreController,
  aigc_enhance_filter: String,
  loadResult: LoadState<SearchLoadMoreV2Response>,
) {
  TraceLogger.beginSection("Top1AIGCLoadMoreController@c7f8.request$2$1$1$1")
  val currentBacktrace = (controller.stateProvider.invoke() as Top1AnswerAigcCardState).loadMoreBacktrace
  val feed = (controller.stateProvider.invoke() as Top1AnswerAigcCardState).searchMixFeedData?.feed
  // Comparing with the current backtrace drops the results of superseded requests. A null feed
  // skips the merge, but the result action below is still dispatched.
  if (feed != null && aigc_enhance_filter == currentBacktrace) {
    var summary: Any? = if (loadResult is SuccessResult) {
      loadResult.value?.data?.let { it.top1SummaryCard ?: it.top1MultiSummary }
    } else {
      null
    }
    val tracker = controller.durationTracker
    val mobParams = (controller.stateProvider.invoke() as Top1AnswerAigcCardState).commonMobParams
    // Report the load-more duration once, measured from the stored start time or the one kept for the keyword.
    if (!tracker.reported && summary != null) {
      val keyword = mobParams["search_keyword"]
      val savedStart = tracker.startTime
      val startTime = if (savedStart > 0L) {
        savedStart
      } else if (!keyword.isNullOrEmpty()) {
        tracker.startTimeByKeyword.invoke(keyword) ?: 0L
      } else {
        0L
      }
      // For example, a start of 1000 and a current time of 1500 give 500. A missing start (0) or a
      // negative duration skips the report and leaves reported false, so a later load can report.
      val duration = tracker.currentTime.invoke().toLong() - startTime
      if (startTime > 0L && duration >= 0L) {
        tracker.reportDuration.invoke(duration, mobParams)
        tracker.reported = true
      }
    }
    val dispatch = controller.dispatch
    val current = feed.top1SummaryCard ?: feed.top1MultiSummary
    // Without new data, reuse the current summary with its load-more flag cleared.
    if (summary == null) {
      summary = if (current is Top1SummaryCard) {
        // The copies keep every other field of the fusion card and rebuild only the load-more
        // struct, keeping its backtrace and scene and passing false in between.
        val fusionCard = current.fusionCard?.let { fusion ->
          val loadMoreStruct = current.loadMoreStruct?.let { it.copy(it.backtrace, false, it.scene) }
          fusion.copy(
            fusion.resultPage,
            fusion.landingPage,
            fusion.middlePage,
            fusion.globalItemList,
            fusion.globalRefSource,
            fusion.globalCommentList,
            loadMoreStruct,
          )
        }
        current.copy(current.summaryAttr, fusionCard, current.globalConfig, current.streamParam)
      } else if (current != null) {
        // Summary types other than Top1SummaryCard are changed in place instead of copied.
        current.loadMoreStruct = current.loadMoreStruct?.let { it.copy(it.backtrace, false, it.scene) }
        current
      } else {
        null
      }
    }
    // A summary of neither type, including null, leaves both feed fields as they were. The feed is
    // still dispatched.
    when (summary) {
      is Top1SummaryCard -> feed.top1SummaryCard = summary
      is Top1MultiSummary -> feed.top1MultiSummary = summary
    }
    dispatch.invoke(UpdateMixFeedAction(feed))
  }
  if (aigc_enhance_filter == currentBacktrace) controller.dispatch.invoke(LoadMoreResultAction(loadResult, null))
  TraceLogger.endSection("Top1AIGCLoadMoreController@c7f8.request$2$1$1$1")
}
