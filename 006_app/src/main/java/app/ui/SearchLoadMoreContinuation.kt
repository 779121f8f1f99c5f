/*
 * Loads one page of search results for the panel's current query, turns the new results into cards
 * and resumes the continuation with a paged, final or failed result. Results are checked against
 * the panel's seenIds and get indexes from its cardCount, the same shared state buildItems uses.
 * On the first page of an empty query, the history items come before the search results.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Loads one page of search results, turns the new items into cards and resumes
 * [continuation] with the page result.
 */
internal suspend fun loadMoreSearch(
    page: Long,
    searchPanel: SearchElementPanel,
    searchManager: SearchManager,
    continuation: Continuation<LoadResult<Long>>,
) {
    val trace = "SearchElementPanelComponent@d0c0.powerConfig\$2\$1\$onLoadMore\$job\$1"
    // The finally block ends this section on every path, including the early returns.
    TraceLogger.beginSection(trace)
    try {
        val mentionPage = try {
            searchManager.search(searchPanel.query, page)
        } catch (exception: Exception) {
            // A failed search resumes with Failure and returns without touching the panel's state.
            continuation.resume(Failure(exception))
            return
        }
        val result = mentionPage.results
        if (result == null) {
            continuation.resume(Failure(Exception("requestSearchResult returned null data")))
            return
        }
        // The first page of an empty query starts with the history items.
        val deduped = if (page == 1L && searchPanel.query.isEmpty() && searchPanel.allItems.isNotEmpty()) {
            val seen = HashSet<String>()
            (searchPanel.allItems + result).filter { seen.add(it.id) }
        } else {
            result
        }
        val newCards = ArrayList<SearchElementCard>(deduped.size)
        val newItems = ArrayList<SearchResult>(deduped.size)
        for (searchResult in deduped) {
            // Ids already carded by earlier pages or by buildItems are skipped.
            if (searchPanel.seenIds.add(searchResult.id)) {
                val card = searchPanel.createCard(searchPanel.cardCount + newCards.size, searchResult)
                if (card != null) {
                    newCards.add(card)
                    newItems.add(searchResult)
                }
            }
        }
        searchPanel.cardCount += newCards.size
        // The first page replaces shownItems; later pages append to it.
        searchPanel.shownItems = if (page != 1L) {
            searchPanel.shownItems + newItems
        } else {
            newItems
        }
        // With more pages, the next key is page + 1, so page 2 asks for 3.
        if (mentionPage.hasMore) {
            continuation.resume(LoadResult.page(nextKey = page + 1, data = newCards))
        } else {
            continuation.resume(SuccessResult(newCards))
        }
    } finally {
        TraceLogger.endSection(trace)
    }
}
