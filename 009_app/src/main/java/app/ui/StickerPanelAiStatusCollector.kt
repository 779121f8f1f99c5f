package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.assem.StickerPanelAssem

/**
 * Collects the AI sticker status for StickerPanelAssem.onViewCreated.
 */
internal suspend fun collectPanelAiStatus(assem: StickerPanelAssem) {
    TraceLogger.beginSection("StickerPanelAssem@75f0.onViewCreated$5")
    // Holder shared with the handler across emissions.
    val ref = StatusRef()
    val status: StatusFlow = AiMojiFeature.get().status
    // Each call builds a fresh StatusRef, so no state carries over between separate collections.
    status.collect(StickerPanelAiStatusHandler(ref, assem))
    TraceLogger.endSection("StickerPanelAssem@75f0.onViewCreated$5")
}
