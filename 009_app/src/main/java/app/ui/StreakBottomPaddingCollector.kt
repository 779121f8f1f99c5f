/*
 * Collects the streak cell's bottom padding state into a collector tied to that cell.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.StreakStickerPageCell

suspend fun streakBottomPaddingCollector(cell: StreakStickerPageCell) {
    TraceLogger.begin("StreakStickerPageCell@a307.onItemViewCreated\$3")
    try {
        val lazy = cell.bottomPaddingLazy
        val paddingFlow = lazy.value.paddingState
        paddingFlow.collect(StreakBottomPaddingFlowCollector(cell))
    } catch (e: Exception) {
        StringBuilderUtils.log(StringBuilderUtils.builder().append("collect bot padding error: ").append(e))
    }
    TraceLogger.end("StreakStickerPageCell@a307.onItemViewCreated\$3")
}
