/*
 * Subscribes to the padding state behind the popular cell's bottomPaddingLazy and passes every
 * emission to a PopularBottomPaddingFlowCollector tied to that cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.popular.PopularStickerPageCell

suspend fun popularBottomPaddingCollector(cell: PopularStickerPageCell) {
    TraceLogger.begin("PopularStickerPageCell@649b.onItemViewCreated\$3")
    val lazy = cell.bottomPaddingLazy
    val paddingFlow = lazy.value.paddingState
    paddingFlow.collect(PopularBottomPaddingFlowCollector(cell))
}
