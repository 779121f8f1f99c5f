/*
 * Overload of ScrollEventTracking without the items holder. It collects a flow observed from the
 * panel state straight into a ScrollCollectAdapter holding the tracker and state, inside its own
 * trace section.
 */
package app.ui

import X._0092
import X._05lg
import Y.ScrollCollectAdapter
import kotlin.jvm.internal.AwS521S0100000_18_I1

internal suspend fun ScrollEventTracking(state: GiftPanelState, tracker: GiftPanelKey) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking${'$'}1${'$'}1${'$'}2")
    val flow: _05lg<*> = _0092.observe(AwS521S0100000_18_I1(state, 374))
    val collector = ScrollCollectAdapter(tracker, state, 1)
    flow.collect(collector)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking${'$'}1${'$'}1${'$'}2")
}
