/*
 * Fetches the next result page for a keyword from a cursor and writes it, paired with the keyword,
 * straight into view-model state between trace marks.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.nimble.landingpage.vm.SearchNimbleLandingPageVM

internal suspend fun SearchNimbleLandingPageVM.loadMoreResults(keyword: String, cursor: String) {
        TraceLogger.begin("SearchNimbleLandingPageVM@97ea.requestLoadMore$2$1$1")
        // A negative pageIndex uses the default repository; otherwise one load-more repository is
        // created lazily and kept for later calls.
        val repository: SearchDataRepository = if (pageIndex < 0) {
            defaultRepository
        } else {
            loadMoreRepository ?: NimbleLoadMoreRepository().also { loadMoreRepository = it }
        }
        val operator = repository.operator as NimbleLandingPageOperator
        val loadMoreResult = operator.loadMore(keyword, cursor)
        setStateImmediate(LoadMoreResultReducer(AsyncSuccess(Pair(loadMoreResult, keyword))))
        TraceLogger.end("SearchNimbleLandingPageVM@97ea.requestLoadMore$2$1$1")
}
