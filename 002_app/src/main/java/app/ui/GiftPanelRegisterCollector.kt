package app.ui

import Y.MergedFlowCollector

/**
 * Collects the coordinator view model's flow once the bottom leaf registers.
 */
class GiftPanelRegisterCollector(val panel: GiftPanelView2) {
    suspend fun run() {
        TraceLogger.begin("GiftPanelBottomLeafV2@c5f8.onRegister\$2")
        // With no view model or flow, the trace section is closed here and nothing is collected.
        val flow = panel.coordinatorViewModel?.LLJJIJI ?: run {
            TraceLogger.end("GiftPanelBottomLeafV2@c5f8.onRegister\$2")
            return
        }
        flow.collect(MergedFlowCollector(panel, 2))
    }
}
