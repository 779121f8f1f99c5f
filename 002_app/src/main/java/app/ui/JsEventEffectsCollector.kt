/*
 * Suspends while collecting the JsEvent flow from flowProvider into a FlowCollectAdapter that
 * holds the panel state holder, context holder and event callback, inside one trace section.
 */
package app.ui

import X._03Fu
import android.content.Context
import Y.FlowCollectAdapter
import kotlin.Unit

internal suspend fun JsEventEffects(flowProvider: () -> _03Fu<JsEvent>, state: ValueHolder<GiftPanelState4>, context: ValueHolder<Context>, onEvent: (GiftPanelEvent2) -> Unit) {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.JsEventEffects${'$'}2${'$'}1")
    // The provider is called once for each call.
    val events = flowProvider()
    val collector = FlowCollectAdapter(state, context, onEvent, 0)
    events.collect(collector)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemComposeKt@c5e0.JsEventEffects${'$'}2${'$'}1")
}
