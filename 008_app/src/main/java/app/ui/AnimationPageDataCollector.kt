/*
 * Collects the flow into the animation page fragment through a new AnimationStateFlowCollector,
 * started each time the owner reaches the given lifecycle state and cancelled when it drops below
 * it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment
import kotlinx.coroutines.flow.Flow

class AnimationPageDataCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: AnimationPageFragment
) {
    suspend fun collect() {
        TraceLogger.begin("AnimationPageFragment@b779.observeData\$lambda\$7\$\$inlined\$launchAndCollectIn\$default\$1")
        // Suspends until the owner is destroyed, so the trace end below marks lifecycle teardown,
        // not the end of one pass.
        owner.repeatOnLifecycle(state) {
            AnimationStateFlowCollector(flow, fragment).collect(this)
        }
        TraceLogger.end("AnimationPageFragment@b779.observeData\$lambda\$7\$\$inlined\$launchAndCollectIn\$default\$1")
    }
}
