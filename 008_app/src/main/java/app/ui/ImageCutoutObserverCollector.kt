/*
 * Collects a flow for the cutout activity only while the lifecycle owner is at least the given
 * state. repeatOnLifecycle starts a fresh collection each time that state is reached and cancels
 * it when the owner drops below it. The exit trace runs only after the owner is destroyed.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.preview.image.AMEImageCutoutActivity
import kotlinx.coroutines.flow.Flow

class ImageCutoutObserverCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<*>,
    private val activity: AMEImageCutoutActivity,
) {
    suspend fun run() {
        TraceLogger.enter("AMEImageCutoutActivity@e7b9.initObserver\$\$inlined\$launchAndCollectIn\$default\$1")
        lifecycleOwner.repeatOnLifecycle(state) {
            ImageCutoutCollectAction(flow, null, activity).invoke(this)
        }
        TraceLogger.exit("AMEImageCutoutActivity@e7b9.initObserver\$\$inlined\$launchAndCollectIn\$default\$1")
    }
}
