/*
 * Fetches the next page of a standalone friends feed, merges it into the shared
 * StandaloneFeedState, then mirrors the result onto the operator. State is changed on whatever
 * thread this coroutine runs on. Success and failure are both reported to the operator through the
 * main thread.
 */
package app.ui

private suspend fun requestStandaloneLoadMore(query: Pagination, state: StandaloneFeedState, operator: FriendsFeedOperator) {
    try {
        val result =
            FriendsStandaloneLoader.loadMoreFeed(
                query = query,
                sessionMafIds = state.sessionMafIds,
                existingAwemes = state.awemes,
            )
        // A null result is reported as a failure that carries no error.
        if (result == null) {
            MainThreadExecutor.runOnMainThread {
                operator.loadMoreFailed()
            }
        } else {
            state.awemes.addAll(result.newAwemes)
            state.outerAnchorKeys.addAll(result.newOuterAnchorKeys)
            state.nextPagination = result.nextPagination
            state.hasMore = result.hasMore
            // Session ids are appended rather than replaced: existing [a, b] plus new [c] gives a
            // new list [a, b, c]. A null or empty result keeps the old ids, and duplicates are not
            // removed.
            result.sessionMafIds
                ?.takeIf { it.isNotEmpty() }
                ?.let { ids ->
                    state.sessionMafIds =
                        (
                            state.sessionMafIds
                                ?.let { existingIds -> ArrayList(existingIds) }
                                ?: arrayListOf<String>()
                        ).also { mergedIds -> mergedIds.addAll(ids) }
                }
            // Pending ids build up across pages, and the full pending list is saved together with
            // all anchor keys collected so far.
            operator.pendingIds.addAll(result.repostShellOuterKeys)
            FriendsFeedOperator.saveIds(operator.pendingIds, state.outerAnchorKeys)
            // Copies are taken before the main-thread post, so a later load that changes state
            // cannot alter what completeLoadMore receives.
            val awemes = state.awemes.toList()
            val hasMore = state.hasMore
            operator.awemeCache = awemes
            operator.pageState =
                BridgeCursorSnapshot(
                    nextPagination = state.nextPagination,
                    sessionMafIds = state.sessionMafIds?.let(::ArrayList),
                    hasMore = hasMore,
                )
            MainThreadExecutor.runOnMainThread {
                operator.completeLoadMore(awemes, hasMore)
            }
        }
    } catch (error: Throwable) {
        // Any throwable from loading, merging or saving is logged, then reported to the operator
        // together with the error.
        FriendsLogger.error("DetailFriendsV3Operator", error)
        MainThreadExecutor.runOnMainThread {
            operator.loadMoreFailed(error)
        }
    }
}
