/*
 * Suspends until the loader reports ready, then preloads the base frame with that result on the
 * main dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend internal fun FilterThumbLoader.preloadBaseFrameForOpenPanel() {
    TraceLogger.beginSection("EditFilterThumbnailProvider@112d.preloadBaseFrameForOpenPanel\$1")
    val ready = awaitReady()

    // The trace section ends only after the main-thread work returns.
    withContext(Dispatchers.Main) { preloadBaseFrameOnMain(ready) }

    TraceLogger.endSection("EditFilterThumbnailProvider@112d.preloadBaseFrameForOpenPanel\$1")
}
