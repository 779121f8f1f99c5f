package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into a collector bound to this scope and the fragment.
suspend fun <T> CoroutineScope.FlowCollectorInner8(flow: Flow<T>, fragment: AMEImageCutoutCanvasFragment) {
    TraceLogger.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$8\$1")
    // Suspends until the flow completes. Cancellation on leaving the lifecycle state throws here,
    // so end is skipped.
    flow.collect(CutoutCollector8(this, fragment))
    TraceLogger.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$8\$1")
}
