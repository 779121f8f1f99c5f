/*
 * Converts the assem's featureEnabledCache into a state flow and passes each value to a
 * StickerPanelStateHandler for the assem, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.assem.StickerPanelAssem

/**
 * Collects the panel state of [assem] for StickerPanelAssem.onViewCreated.
 */
internal suspend fun collectPanelState(assem: StickerPanelAssem) {
    TraceLogger.beginSection("StickerPanelAssem@75f0.onViewCreated$4")
    val stateFlow: StateFlow3 = FlowKt2.toStateFlow(
        assem.stateHolder().featureEnabledCache as ActivityResultRequest
    )
    stateFlow.collect(StickerPanelStateHandler(assem))
    TraceLogger.endSection("StickerPanelAssem@75f0.onViewCreated$4")
}
