package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.flow.Flow

// Collects the flow for the fragment each time the owner reaches the given lifecycle state.
suspend fun <T> LifecycleCollector6(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<T>, fragment: AMEImageCutoutCanvasFragment) {
    TraceLogger.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$6")
    // Suspends until the owner is destroyed, restarting the block each time it enters the state
    // and cancelling it when it leaves.
    owner.repeatOnLifecycle(state) {
        FlowCollectorInner6(flow, fragment)
    }
    // Must match the begin label exactly.
    TraceLogger.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$6")
}
