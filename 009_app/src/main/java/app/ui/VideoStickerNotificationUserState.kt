/*
 * Holds only a list state of StickerItem5 entries, which defaults to a new ListState. Each of the
 * four overridden getters returns exactly what the ListStateHolder default gives, so it adds no
 * behaviour of its own.
 */
package app.ui

data class VideoStickerNotificationUserState(
    override val listState: ListState<StickerItem5> = ListState()
) : ListStateHolder<VideoStickerNotificationUserState, StickerItem5> {

    override fun getListItemState(): List<StickerItem5> {
        return super.getListItemState()
    }

    override fun getLoadLatestState(): LoadState<LoadType2> {
        return super.getLoadLatestState()
    }

    override fun getLoadMoreState(): LoadState<LoadType2> {
        return super.getLoadMoreState()
    }

    override fun getRefreshState(): LoadState<LoadType2> {
        return super.getRefreshState()
    }
}
