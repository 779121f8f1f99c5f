package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.abtest.IMSelfStickerConfigData
import com.ss.android.ugc.aweme.im.sticker.df.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Polls the AI sticker status at the configured interval while the cell's gate allows it.
 */
internal suspend fun pollPageCellStatus(cell: AISelfStickerPageCell) {
    TraceLogger.beginSection("AISelfStickerPageCell@d323.startPollingState\$1")
    // Checked only before each wait, so a stop during the delay still allows one more poll.
    while (cell.pollingGate.shouldContinue()) {
        // Re-read each pass; a new interval applies from the next wait.
        val pollingIntervalMs = (IMSelfStickerHolder.configFlow.value as IMSelfStickerConfigData).pollingIntervalMs
        CoroutineDelays.delay(pollingIntervalMs)

        val pa = AiMojiFeature.get()
        pa.pollOnce(false, false)
    }
    TraceLogger.endSection("AISelfStickerPageCell@d323.startPollingState\$1")
}
