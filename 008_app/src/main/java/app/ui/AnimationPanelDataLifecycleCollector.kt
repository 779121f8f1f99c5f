/*
 * Runs AnimationPanelDataCollector on the flow each time the owner reaches the given lifecycle
 * state and cancels it when the owner drops below that state, with one trace section around the
 * whole span.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPanelFragment
import kotlinx.coroutines.flow.Flow

class AnimationPanelDataLifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: AnimationPanelFragment
) {
    suspend fun collect() {
        TraceLogger.begin("AnimationPanelFragment@9f44.initData$\$inlined\$launchAndCollectIn\$1")
        owner.repeatOnLifecycle(state) {
            // `this` is the scope of the current pass, which is cancelled when the state is left
            // and is passed on to the sink.
            AnimationPanelDataCollector(flow, fragment).collect(this)
        }
        TraceLogger.end("AnimationPanelFragment@9f44.initData$\$inlined\$launchAndCollectIn\$1")
    }
}
