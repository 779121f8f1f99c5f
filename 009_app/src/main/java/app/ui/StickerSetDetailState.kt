/*
 * Holds the state for a sticker set detail view: a list state of sticker cells, which defaults to
 * a new ListState, and optional set info, which defaults to null. Each of the four overridden
 * getters only returns the ListStateHolder default result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo

data class StickerSetDetailState(
    override val listState: ListState<StickerCellItem> = ListState(),
    val info: StickerSetInfo? = null,
) : ListStateHolder<StickerSetDetailState, StickerCellItem> {

    override fun getListItemState(): List<StickerCellItem> {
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
