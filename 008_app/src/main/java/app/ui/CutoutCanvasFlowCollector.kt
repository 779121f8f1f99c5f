/*
 * Collects the flow in the caller's scope, passing each value to a CutoutCanvasStateCollector
 * bound to that scope and fragment. The end trace is logged only after collection finishes.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun CoroutineScope.CutoutCanvasFlowCollector(flow: Flow<Any?>, fragment: AMEImageCutoutCanvasFragment) {
    TraceLogger.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$9\$1")
    flow.collect(CutoutCanvasStateCollector(this, fragment))
    TraceLogger.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$9\$1")
}
