/*
 * Applies the same lifecycle-bound pattern to the flow, but each restart hands it to
 * InitObserverLifecycleFlowCollector in the restarted block's scope.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.effectcreatormobile.camera.face.FaceStretchFragment
import kotlinx.coroutines.flow.Flow

suspend fun InitObserverLifecycleCollector(owner: LifecycleOwner, state: Lifecycle.State, flow: Flow<Any?>, fragment: FaceStretchFragment) {
    TraceLogger.begin("FaceStretchFragment@cdc6.initObserver\$\$inlined\$launchAndCollectIn\$default\$4")
    // Leaving the state cancels the inner collection, and the next entry into the state launches a
    // fresh one.
    owner.repeatOnLifecycle(state) {
        InitObserverLifecycleFlowCollector(this, flow, fragment)
    }
    TraceLogger.end("FaceStretchFragment@cdc6.initObserver\$\$inlined\$launchAndCollectIn\$default\$4")
}
