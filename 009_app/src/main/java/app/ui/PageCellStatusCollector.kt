/*
 * Forwards each AiMojiFeature status emission to a PageCellStatusHandler for the cell inside a
 * trace section; repeatPageCellStatus reruns it on every resume.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Collects the AI sticker status for the page cell.
 */
internal suspend fun collectPageCellStatus(cell: AISelfStickerPageCell) {
    TraceLogger.beginSection("AISelfStickerPageCell@d323.onItemViewCreated\$10\$1")
    val status: StatusFlow = AiMojiFeature.get().status
    status.collect(PageCellStatusHandler(cell))
    TraceLogger.endSection("AISelfStickerPageCell@d323.onItemViewCreated\$10\$1")
}
