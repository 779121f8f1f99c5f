/*
 * Sends a state map to the stateHandler callback that matches its UpdateSource, between begin and
 * end trace markers. If stateHandler is null, nothing is sent but both markers are still logged.
 */
package app.ui

suspend fun unifiedStateUpdateCoroutine(
    source: UpdateSource,
    stateHolder: StateHolder8,
    map: Map<String, Any>
) {
    TraceLogger.begin("PdpUnifiedStateUpdater@923d.update\$1")
    // Each UpdateSource value has exactly one branch, and each branch calls one method of the
    // handler.
    when (source) {
        UpdateSource.PAGE_STATE -> {
            stateHolder.stateHandler?.onPageStateUpdate(map)
        }

        UpdateSource.PASS_THROUGH -> {
            stateHolder.stateHandler?.onPassThroughUpdate(map)
        }

        UpdateSource.SERVER -> {
            stateHolder.stateHandler?.onServerUpdate(map)
        }
    }
    // Reached only when the callback returns normally. If it throws, the begin marker is left
    // without an end.
    TraceLogger.end("PdpUnifiedStateUpdater@923d.update\$1")
}
