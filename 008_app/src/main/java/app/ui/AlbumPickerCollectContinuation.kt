/*
 * Collects the given flow into an AlbumPickerCollector built from this scope and adapter, and
 * brackets the whole collection with a trace span.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal suspend fun AlbumPickerCollectContinuation(
    coroutineScope: CoroutineScope,
    flow: Flow2<*>,
    adapter: AlbumPickerAdapter
) {
    TraceLogger.begin("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    flow.collect(AlbumPickerCollector(coroutineScope, adapter))
    TraceLogger.end("AlbumPickerViewController@a872.initObserver\$\$inlined\$launchAndCollectIn\$default\$1\$1")
}
