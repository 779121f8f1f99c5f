/*
 * Each time the owner reaches minState, this runs FlowCollectorInner8 on the flow.
 * repeatOnLifecycle cancels the block when the lifecycle drops below minState and restarts it when
 * the state returns. It returns only once the owner is destroyed, so the end trace comes last.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.flow.Flow

internal suspend fun CutoutCanvasLifecycleLauncher(owner: LifecycleOwner, minState: Lifecycle.State, flow: Flow<Any?>, fragment: AMEImageCutoutCanvasFragment) {
    TraceLogger.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$8")
    owner.repeatOnLifecycle(minState) {
        FlowCollectorInner8(flow, fragment)
    }
    TraceLogger.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$8")
}
