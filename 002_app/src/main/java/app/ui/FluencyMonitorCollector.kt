/*
 * Suspends while collecting a flow returned by _0092.observe over a wrapper of the panel state,
 * passing it to a FluencyCollectAdapter that holds the monitor, all inside one trace section.
 */
package app.ui

import X._0092
import X._05lg
import Y.FluencyCollectAdapter
import kotlin.jvm.internal.AwS521S0100000_18_I1

internal suspend fun FluencyMonitor(state: GiftPanelState, monitor: FluencyMonitor) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.FluencyMonitor${'$'}1${'$'}1${'$'}1")
    val flow: _05lg<*> = _0092.observe(AwS521S0100000_18_I1(state, 370))
    val collector = FluencyCollectAdapter(monitor, 5)
    flow.collect(collector)
    // The section closes only once collect returns.
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.FluencyMonitor${'$'}1${'$'}1${'$'}1")
}
