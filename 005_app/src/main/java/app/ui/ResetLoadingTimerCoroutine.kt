/*
 * Waits 300 ms and then, if the given scope is still active, runs resetLoadingTimerWork on the
 * main dispatcher, all inside one trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Embedded token: VisualSearchAiCardRequest@7f74.resetLoadingTimer$1
suspend fun PovStreamController.resetLoadingTimer(scope: CoroutineScope) {
    TraceLogger.beginSection("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1")
    delay(300)

    // This checks the passed scope, which may differ from the calling coroutine, whose
    // cancellation already makes delay throw.
    if (scope.isActive) {
        withContext(Dispatchers.Main) {
            resetLoadingTimerWork()
        }
    }

    TraceLogger.endSection("VisualSearchAiCardRequest@7f74.resetLoadingTimer\$1")
}
