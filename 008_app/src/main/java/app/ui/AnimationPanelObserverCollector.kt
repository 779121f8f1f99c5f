/*
 * Collects the flow into an AnimationPanelObserverSink built from the caller's scope and the
 * fragment, inside begin and end trace markers.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment

class AnimationPanelObserverCollector(
    private val flow: Flow<Any?>,
    private val fragment: AnimationPanelFragment
) {
    suspend fun collect(scope: CoroutineScope) {
        TraceLogger.begin("AnimationPanelFragment@9f44.initObserver$\$inlined\$launchAndCollectIn\$1\$1")
        // A new sink is made on each call, so no sink object is reused between collection passes.
        flow.collect(AnimationPanelObserverSink(scope, fragment))
        TraceLogger.end("AnimationPanelFragment@9f44.initObserver$\$inlined\$launchAndCollectIn\$1\$1")
    }
}
