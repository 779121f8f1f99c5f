/*
 * Runs AnimationPanelObserverCollector on the flow each time the owner reaches the given lifecycle
 * state and cancels it when the owner falls below that state, with one trace section around all
 * passes.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment
import kotlinx.coroutines.flow.Flow

class AnimationPanelObserverLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: AnimationPanelFragment
) {
    suspend fun collect() {
        TraceLogger.begin("AnimationPanelFragment@9f44.initObserver$\$inlined\$launchAndCollectIn\$1")
        // Suspends until the owner is destroyed, so the trace end is written once, after the last
        // pass.
        owner.repeatOnLifecycle(state) {
            AnimationPanelObserverCollector(flow, fragment).collect(this)
        }
        TraceLogger.end("AnimationPanelFragment@9f44.initObserver$\$inlined\$launchAndCollectIn\$1")
    }
}
