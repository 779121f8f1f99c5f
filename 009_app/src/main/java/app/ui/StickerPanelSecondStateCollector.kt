package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.panel.assem.StickerPanelAssem

/**
 * Collects the panel state of [assem] a second time for StickerPanelAssem.onViewCreated.
 */
internal suspend fun collectPanelSecondState(assem: StickerPanelAssem) {
    TraceLogger.beginSection("StickerPanelAssem@75f0.onViewCreated\$6\$2")
    // Builds its own state flow from the same cache; any other cache type throws
    // ClassCastException.
    val stateFlow: StateFlow3 = FlowKt2.toStateFlow(
        assem.stateHolder().featureEnabledCache as ActivityResultRequest
    )
    stateFlow.collect(StickerPanelSecondStateHandler(assem))
    TraceLogger.endSection("StickerPanelAssem@75f0.onViewCreated\$6\$2")
}
