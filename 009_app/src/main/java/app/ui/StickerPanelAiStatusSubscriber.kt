package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.assem.StickerPanelAssem

/**
 * Subscribes to the AI sticker status for StickerPanelAssem.onViewCreated.
 */
internal suspend fun subscribePanelAiStatus(assem: StickerPanelAssem) {
    TraceLogger.beginSection("StickerPanelAssem@75f0.onViewCreated\$6\$3")
    // Holder shared with the handler across emissions.
    val ref = StatusRef()

    val status: StatusFlow = AiMojiFeature.get().status
    // Uses a StatusRef separate from collectPanelAiStatus, so the two handlers track status
    // independently.
    status.collect(StickerPanelAiSubscriberHandler(ref, assem))
    TraceLogger.endSection("StickerPanelAssem@75f0.onViewCreated\$6\$3")
}
