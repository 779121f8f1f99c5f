/*
 * Resets the current editor session's render data inside a pair of trace markers.
 */
package app.ui

import core.EditorSessionHolder
import core.RenderDataProvider
import core.TraceLogger

// Coroutine body started by TTLiquefyViewModelV2.cancel
suspend fun cancel() {
    TraceLogger.begin("TTLiquefyViewModelV2@3195.cancel\$1")
    (EditorSessionHolder.get() as RenderDataProvider).reset(false)
    TraceLogger.end("TTLiquefyViewModelV2@3195.cancel\$1")
}
