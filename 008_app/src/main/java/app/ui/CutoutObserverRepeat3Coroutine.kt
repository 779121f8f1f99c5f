/*
 * Ties collection of flow to owner's lifecycle: each time the lifecycle reaches state,
 * repeatOnLifecycle runs a new CutoutObserverCollect3Coroutine and cancels it when the lifecycle
 * drops below state; PLTrace calls with one label wrap the whole run.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.canvas.AMEImageCutoutCanvasFragment
import kotlinx.coroutines.flow.Flow

class CutoutObserverRepeat3Coroutine(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val fragment: AMEImageCutoutCanvasFragment,
) {
    suspend fun invoke() {
        PLTrace.begin("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$3")
        owner.repeatOnLifecycle(state) {
            CutoutObserverCollect3Coroutine(flow, fragment).invoke(this)
        }
        // repeatOnLifecycle returns only once the lifecycle is destroyed.
        PLTrace.end("AMEImageCutoutCanvasFragment@a1bc.initObservers\$\$inlined\$launchAndCollectIn\$default\$3")
    }
}
