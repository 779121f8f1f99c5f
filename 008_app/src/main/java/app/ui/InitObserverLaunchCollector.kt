/*
 * Ties collection to the lifecycle: each time the owner reaches the given state, the flow is
 * collected into the fragment, and that collection is cancelled when the owner drops below the
 * state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment
import kotlinx.coroutines.flow.Flow

suspend fun InitObserverLaunchCollector(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>, fragment: FaceStretchFragment) {
    TraceLogger.begin("FaceStretchFragment@cdc6.initObserver\$\$inlined\$launchAndCollectIn\$default\$5")
    // repeatOnLifecycle returns only once the owner is destroyed, so the end trace runs then.
    owner.repeatOnLifecycle(state) {
        InitObserverFlowCollector(this, flow, fragment)
    }
    TraceLogger.end("FaceStretchFragment@cdc6.initObserver\$\$inlined\$launchAndCollectIn\$default\$5")
}
