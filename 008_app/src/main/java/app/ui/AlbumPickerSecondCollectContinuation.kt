/*
 * Does the same traced collection as AlbumPickerCollectContinuation, but for the second flow,
 * sending each value to an AlbumPickerSecondCollector bound to this scope and adapter.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun AlbumPickerSecondCollectContinuation(
    coroutineScope: CoroutineScope,
    secondFlow: Flow2<*>,
    adapter: AlbumPickerAdapter
) {
    TraceLogger.begin("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$2\$1")
    secondFlow.collect(AlbumPickerSecondCollector(coroutineScope, adapter))
    TraceLogger.end("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$2\$1")
}
