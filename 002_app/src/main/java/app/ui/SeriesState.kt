/*
 * Immutable state for a Series list page. The list and its three load results come from listState.
 * The other fields carry flags and commands for clean mode, pausing, deleting, inserting and
 * replacing items, and each is null when unset.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Series 短剧标签页的列表状态。
 */
data class SeriesState(
    override val listState: ListState3<Aweme> = ListState3(),
    /**
     * 当前是否还有更多数据可以加载。
     */
    val hasMore: Boolean = true,
    val showCleanMode: LoadingState17<Boolean>? = null,
    val loadMoreEmpty: LoadingState17<Boolean>? = null,
    val pauseVideo: Boolean? = null,
    val deleteItem: ItemActions2? = null,
    val insertItem: ValueHolder5<SeriesItem>? = null,
    // 整块 item 替换命令。
    val replaceItems: ValueHolder5<List<Pair<Aweme, Int>>>? = null
) : ListStateHolder<SeriesState, Aweme> {

    /**
     * All four overrides read directly from listState, so a copy with a new listState updates
     * every one of them.
     */
    override val listItemState: List<Aweme>
        get() = listState.list

    override val loadLatestState: AsyncResult<LoadStatus2>
        get() = listState.loadLatest

    override val loadMoreState: AsyncResult<LoadStatus2>
        get() = listState.loadMore

    override val refreshState: AsyncResult<LoadStatus2>
        get() = listState.refresh
}
