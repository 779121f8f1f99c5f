/*
 * Hands every value of the cell's flowState to a PageCellFlowHandler bound to that cell, inside a
 * trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Collects the cell's own state flow.
 */
internal suspend fun collectPageCellFlow(cell: AISelfStickerPageCell) {
    TraceLogger.beginSection("AISelfStickerPageCell@d323.onItemViewCreated\$9")
    val flowState: MutableStateFlow2 = cell.flowState
    flowState.collect(PageCellFlowHandler(cell))
    // Reached only once collect returns.
    TraceLogger.endSection("AISelfStickerPageCell@d323.onItemViewCreated\$9")
}
