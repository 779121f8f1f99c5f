/*
 * Ties the second flow's collection to the lifecycle: repeatOnLifecycle relaunches
 * AlbumPickerSecondCollectContinuation each time minActiveState is reached.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun AlbumPickerSecondLifecycleContinuation(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    secondFlow: Flow2<*>,
    adapter: AlbumPickerAdapter
) {
    TraceLogger.begin("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$2")
    lifecycleOwner.repeatOnLifecycle(minActiveState) {
        // This is the scope that repeatOnLifecycle creates for the current active period, so
        // collection stops when that period ends.
        AlbumPickerSecondCollectContinuation(this, secondFlow, adapter)
    }
    TraceLogger.end("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$2")
}
