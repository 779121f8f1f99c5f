/*
 * Waits for the loader's readiness, then passes that result to the panel-open handler on the main
 * dispatcher, within a trace section.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend internal fun FilterThumbLoader.onPanelOpened() {
    TraceLogger.beginSection("EditFilterThumbnailProvider@112d.onPanelOpened\$2")
    val ready = awaitReady()

    withContext(Dispatchers.Main) { onPanelOpenedOnMain(ready) }

    TraceLogger.endSection("EditFilterThumbnailProvider@112d.onPanelOpened\$2")
}
