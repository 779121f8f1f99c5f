/*
 * Restarts album-picker collection each time the lifecycle reaches minActiveState and cancels it
 * when the lifecycle drops below that state.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun AlbumPickerLifecycleCollectContinuation(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    flow: Flow2<*>,
    adapter: AlbumPickerAdapter
) {
    TraceLogger.begin("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$1")
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        // Each active period passes its own scope, so the collector is rebuilt on every restart.
        AlbumPickerCollectContinuation(this, flow, adapter)
    }
    TraceLogger.end("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$1")
}
