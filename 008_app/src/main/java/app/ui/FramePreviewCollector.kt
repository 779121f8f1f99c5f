/*
 * Runs one collection of a flow for the frame preview, handing each emission to a
 * PreviewFlowCollector tied to the given scope and component, wrapped in begin and end trace
 * markers.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] into a [PreviewFlowCollector] bound to the calling scope and [component].
 */
internal class FramePreviewCollector(
    private val flow: Flow<*>,
    private val component: AIEffectDualFramePreviewComponent,
) {

    suspend fun collectFrames(scope: CoroutineScope) {
        TraceLogger.beginTrace("AIEffectDualFramePreviewComponent@482.onCreate\$\$inlined\$launchAndCollectIn\$default\$2\$1")
        // Suspends until the flow completes or the scope is cancelled; on cancellation the end
        // trace below is skipped.
        flow.collect(PreviewFlowCollector(scope, component))
        TraceLogger.endTrace("AIEffectDualFramePreviewComponent@482.onCreate\$\$inlined\$launchAndCollectIn\$default\$2\$1")
        return
    }
}
