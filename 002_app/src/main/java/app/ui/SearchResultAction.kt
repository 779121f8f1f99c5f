/*
 * Runs when a search response arrives and applies it only if the session is still active on the
 * same page and request; otherwise it only clears a matching pending request id. Errors and empty
 * filtered lists go to emitResults. Non-empty results snapshot the scene, store the keyword and
 * switch the state to result mode.
 */
package app.ui

class SearchResultAction(
    val presenter: TrendingSessionController,
    val requestId: Int,
    val pageNumber: Int,
    val keyword: String,
    val result: Result<EffectSearchResult>,
    val requestTime: Long,
) : () -> Unit {
    override fun invoke() {
        with(presenter) {
            val session = sessionState
            if (session.isActive && session.pageIndex == pageNumber && session.requestId == requestId) {
                // pendingRequestId is cleared only when it matches this response's request. The
                // match also tells emitResults whether this response is the current one.
                val isCurrentRequest = pendingRequestId == requestId
                if (isCurrentRequest) pendingRequestId = null
                if (result.exceptionOrNull() == null) {
                    val searchResult = result.getOrThrow()
                    val filtered = filterEffects(searchResult.effects)
                    if (filtered.isEmpty()) {
                        emitResults(requestTime, keyword, searchResult.extra, isCurrentRequest)
                    } else {
                        snapshotScene()
                        lastKeyword = keyword
                        updateState { EffectDisplayState(scene = filtered, areResults = true) }
                        sendEvent(SearchResultsAction(requestTime, keyword, filtered, searchResult.extra))
                    }
                } else {
                    emitResults(requestTime, keyword, null, isCurrentRequest)
                }
            } else if (pendingRequestId == requestId) {
                pendingRequestId = null
            }
        }
    }
}
