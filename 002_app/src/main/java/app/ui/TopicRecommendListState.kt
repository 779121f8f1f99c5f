/*
 * State for a topic recommendation list: paged items, a separate recommend list, a more-pages flag
 * and the page extra.
 */
package app.ui

internal data class TopicRecommendListState(
    override val listState: ListState<FeedItemHolder> = ListState(),
    val recommendListState: List<FeedItemHolder> = emptyList(),
    val hasMore: Boolean = false,
    val pageExtra: String? = null
) : ListStateHolder<TopicRecommendListState, FeedItemHolder>
