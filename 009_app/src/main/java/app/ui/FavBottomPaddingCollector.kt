/*
 * Subscribes to the padding state held by the cell's bottomPaddingLazy and hands each emitted
 * value to a FavBottomPaddingFlowCollector built on the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.favorite.FavStickerPageCell

suspend fun favBottomPaddingCollector(cell: FavStickerPageCell) {
    TraceLogger.begin("FavStickerPageCell@1e8c.onItemViewCreated\$3")
    val lazy = cell.bottomPaddingLazy
    val paddingFlow = lazy.value.paddingState
    paddingFlow.collect(FavBottomPaddingFlowCollector(cell))
}
