/*
 * Brackets a lifecycle-bound block for a fragment in trace markers; the block is an object built
 * from the flow and the fragment.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

import com.bytedance.effectcreatormobile.creatortiktok.gan.FaceFusionGanPageFragment

// Collects the flow each time the owner reaches minActiveState, wrapped in trace markers.
suspend fun FaceFusionViewLaunch(owner: LifecycleOwner, minActiveState: Lifecycle.State, flow: Flow<*>, fragment: FaceFusionGanPageFragment) {
    TraceLogger.begin("FaceFusionGanPageFragment@5dee.initView\$\$inlined\$launchAndCollectIn\$default\$1")
    // Suspends until the lifecycle is destroyed and restarts the block on each re-entry to
    // minActiveState, so the end marker is logged only after destruction.
    owner.repeatOnLifecycle(minActiveState, FaceFusionGanCollectContinuation(flow, fragment))
    TraceLogger.end("FaceFusionGanPageFragment@5dee.initView\$\$inlined\$launchAndCollectIn\$default\$1")
}
