/*
 * Runs LiquefyPageCollector for the liquefy page fragment each time the lifecycle reaches
 * minActiveState, and cancels it below that state, all inside a trace span.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.LiquefyV2PageFragment

internal suspend fun LiquefyObserverRepeatContinuation(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow2<*>,
    fragment: LiquefyV2PageFragment
) {
    TraceLogger.begin("LiquefyV2PageFragment@4341.initObserver\$\$inlined\$launchAndCollectIn\$default\$3")
    lifecycleOwner.repeatOnLifecycle(minActiveState) { LiquefyPageCollector(this, flow, fragment) }
    // This is logged once repeatOnLifecycle returns, which happens when the lifecycle is
    // destroyed.
    TraceLogger.end("LiquefyV2PageFragment@4341.initObserver\$\$inlined\$launchAndCollectIn\$default\$3")
}
