/*
 * Ties frame preview collection to a lifecycle. One FramePreviewCollector is built up front and
 * reused, and each time the owner reaches the target state it collects the flow anew inside that
 * block's scope.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] through a [FramePreviewCollector] every time [owner] reaches [state].
 */
internal class FramePreviewLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val component: AIEffectDualFramePreviewComponent,
) {

    suspend fun collectOnLifecycle() {
        TraceLogger.beginTrace("AIEffectDualFramePreviewComponent@482.onCreate\$\$inlined\$launchAndCollectIn\$default\$2")
        val collector = FramePreviewCollector(flow, component)
        // repeatOnLifecycle suspends until the owner is destroyed, so endTrace runs only then, or
        // not at all if the calling coroutine is cancelled first.
        owner.repeatOnLifecycle(state) {
            collector.collectFrames(this@repeatOnLifecycle)
        }
        TraceLogger.endTrace("AIEffectDualFramePreviewComponent@482.onCreate\$\$inlined\$launchAndCollectIn\$default\$2")
        return
    }
}
