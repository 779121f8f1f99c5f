/*
 * Collects flow into a CutoutFlowCollector4 built from the caller's scope and fragment, with
 * PLTrace.begin and PLTrace.end calls around it that share one label.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class CutoutObserverCollect4Coroutine(
    private val flow: Flow<Any?>,
    private val fragment: AMEImageCutoutCanvasFragment,
) {
    suspend fun invoke(scope: CoroutineScope) {
        PLTrace.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$4\$1")
        // collect suspends until the flow completes, so end runs only after that.
        flow.collect(CutoutFlowCollector4(scope, fragment))
        PLTrace.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$4\$1")
    }
}
