/*
 * Each time the owner reaches minState, this runs CutoutCanvasFlowCollector for the flow and
 * fragment. repeatOnLifecycle cancels that collection below minState and restarts it on return.
 * The call returns only when the owner is destroyed, and the end trace is logged after that.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun CutoutCanvasLifecycleStarter(owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<Any?>, fragment: AMEImageCutoutCanvasFragment) {
    TraceLogger.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$9")
    owner.repeatOnLifecycle(minState) {
        CutoutCanvasFlowCollector(flow, fragment)
    }
    TraceLogger.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$9")
}
