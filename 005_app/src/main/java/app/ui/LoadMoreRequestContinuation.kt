/*
 * Fetches the next load-more page through the repository's operator and turns the response into a
 * success or error state. Errors are reported with the card's mob params. It then switches to the
 * controller's result dispatcher, where the result is merged and published, and closes its trace
 * section only after that returns.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.repo.SearchLoadMoreV2Response
import kotlinx.coroutines.withContext

/** Continuation of Top1AIGCLoadMoreController#request: fetches the next page and hands the result over on the result dispatcher. */
private suspend fun loadMoreRequestContinuation(
  controller: Top1AIGCLoadMoreController,
  aigc_enhance_filter: String,
  aigc_enhance_role: String,
) {
  TraceLogger.beginSection("Top1AIGCLoadMoreController@c7f8.request$2$1$1")
  val loadState: LoadState<SearchLoadMoreV2Response> = try {
    val response = (controller.repository.operator as LoadMoreOperator).loadMore(aigc_enhance_filter, aigc_enhance_role)
    // Only error_code 0 counts as success. A null response or any other code becomes an error
    // whose message is status_msg, else message, else "unknown".
    if (response?.error_code == 0) SuccessResult(response)
    else ErrorResult(Exception(response?.status_msg.takeIf { StringUtils4.isNotNullOrEmpty(it) } ?: response?.message.takeIf { StringUtils4.isNotNullOrEmpty(it) } ?: "unknown"))
  } catch (e: Exception) {
    ErrorResult(e)
  }
  if (loadState is ErrorResult) controller.errorReporter.invoke(loadState.error.message ?: "", (controller.stateProvider.invoke() as Top1AnswerAigcCardState).commonMobParams)
  withContext(controller.resultDispatcher) {
    loadMoreResultContinuation(controller, aigc_enhance_filter, loadState)
  }
  TraceLogger.endSection("Top1AIGCLoadMoreController@c7f8.request$2$1$1")
}
