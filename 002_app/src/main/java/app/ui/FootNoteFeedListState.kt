/*
 * List state for a feed of FootNoteFeedItem, holding the list, a hasMore flag and a session id.
 * Each derived load and item property asks ListExtractor with this instance, so the values are
 * recomputed on every read rather than stored.
 */
package app.ui

data class FootNoteFeedListState(
    override val listState: ListState<FootNoteFeedItem> = ListState(),
    val hasMore: Boolean = true,
    val sessionId: String = "0",
) : ListStateHolder<FootNoteFeedListState, FootNoteFeedItem> {
    override val listItemState: List<FootNoteFeedItem>
        get() = ListExtractor.extractListItems(this)

    override val loadLatestState: LoadState<LoadStatus>
        get() = ListExtractor.extractLoadLatest(this)

    override val loadMoreState: LoadState<LoadStatus>
        get() = ListExtractor.extractLoadMore(this)

    override val refreshState: LoadState<LoadStatus>
        get() = ListExtractor.extractRefresh(this)
}
