/*
 * Collects the flow through FlowCollectCoroutine2 each time the owner's lifecycle reaches the
 * given state. That collection is cancelled when the lifecycle drops below the state and restarts
 * when the state is reached again.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.creatortiktok.liquify.view.FaceStretchLocalConfigsFragment
import kotlinx.coroutines.flow.Flow

class RepeatOnLifecycleCoroutine(
    val owner: LifecycleOwner,
    val state: Lifecycle.State,
    val flow: Flow<*>,
    val fragment: FaceStretchLocalConfigsFragment
) {

    suspend fun run() {
        MethodTracer.begin("FaceStretchLocalConfigsFragment@720d.observeData\$\$inlined\$launchAndCollectIn\$default\$1")
        // The block's own scope is passed down, so the collector runs within the coroutine that
        // repeatOnLifecycle starts and cancels.
        owner.repeatOnLifecycle(state) {
            `FlowCollectCoroutine2`(flow, fragment).run(this)
        }
        // repeatOnLifecycle returns only once the lifecycle is destroyed, so this end call comes
        // after all repeated collections.
        MethodTracer.end("FaceStretchLocalConfigsFragment@720d.observeData\$\$inlined\$launchAndCollectIn\$default\$1")
    }
}
