/*
 * Observes the panel state, wraps the result in ChannelFlowWrapper, builds a ScrollEventFlow
 * paired with the tracker, then adapts and transforms it. It collects the result into an adapter
 * holding the tracker, the state and the tracked-items holder.
 */
package app.ui

import X._0092
import Y.FlowCollectAdapter
import kotlin.jvm.internal.AwS515S0100000_12_I1

internal suspend fun ScrollEventTracking(state: GiftPanelState, tracker: GiftPanelKey, eventsHolder: ValueHolder<ItemList4<TrackedItem>>) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking${'$'}1${'$'}1${'$'}1")
    val flow: Flow3<*> = _0092.observe(AwS515S0100000_12_I1(state, 56))
    val channel = ChannelFlowWrapper(flow)
    val trackingKey = tracker
    // FlowTransform is built with a null argument.
    val scrollEvents = FlowKt2.withTransform(FlowKt2.adapt(ScrollEventFlow(channel, trackingKey)), FlowTransform(null))
    val collector = FlowCollectAdapter(tracker, state, eventsHolder, 1)
    scrollEvents.collect(collector)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.ScrollEventTracking${'$'}1${'$'}1${'$'}1")
}
