/*
 * Opens a trace section and then collects the streak cell's streakStateFlow, passing each value to
 * a StreakStickerFlowCollector built on the cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell

suspend fun streakStickerCollector(cell: StreakStickerPageCell) {
    TraceLogger.begin("StreakStickerPageCell@a307.onItemViewCreated\$7")
    val streakState = cell.streakStateFlow
    streakState.collect(StreakStickerFlowCollector(cell))
}
