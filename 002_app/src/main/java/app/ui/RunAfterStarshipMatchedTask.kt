/*
 * Runs a caller-supplied suspend block only when LomMem mode is off and cache preload is enabled,
 * and traces the attempt either way.
 */
package app.ui

/**
 * Suspend body of ExplorePerfPreloadInit.runAfterStarshipMatched.
 * 当匹配完成后，若非内存限制模式且启用预加载则执行 block。
 */
class RunAfterStarshipMatchedTask(
    private val block: suspend () -> Unit,
) {
    suspend fun run() {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.runAfterStarshipMatched\$1\$1")
        if (ExploreLomMemGate.isLomMemModeEnabled() || !ExploreCachePreloadConfig.isPreloadEnabled()) {
            // The early return closes the trace span itself, so begin is matched here too.
            TraceLogger.end("ExplorePerfPreloadInit@1ace.runAfterStarshipMatched\$1\$1")
            return
        }
        block()
        TraceLogger.end("ExplorePerfPreloadInit@1ace.runAfterStarshipMatched\$1\$1")
    }
}
