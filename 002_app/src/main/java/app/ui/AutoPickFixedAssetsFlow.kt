/*
 * Runs a debug pick that loads a fixed number of assets, orders them with AssetComparator and
 * wraps them in a synthetic theme as a PickResult. Progress is published through
 * orchestration.stateLiveData: FlowStarted first, then exactly one of EmptyState, SuccessState or
 * ErrorState, unless the coroutine is cancelled. Each outcome also calls
 * orchestration.reportPickEnd and writes a pick_end event. The costMs in those reports is measured
 * from the shared AutoPickTrace.globalTime, not from the start of this run.
 */
package app.ui

import java.util.concurrent.CancellationException

class AutoPickFixedAssetsFlow(
    private val orchestration: AutoPickOrchestration,
    private val count: Int
) {

    suspend fun run() {
        try {
            orchestration.stateLiveData.value = FlowStarted
            Logger.info(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Fixed assets flow started, count=$count")

            // Sorting happens before take, so the kept assets are the first count by
            // AssetComparator among what fetchAssets returned. A count of 0 yields an empty list,
            // and a negative count makes take throw, which lands in the catch block.
            val assets = orchestration.albumDataApi.fetchAssets(count)
                .sortedWith(AssetComparator)
                .take(count)

            if (assets.isEmpty()) {
                Logger.warn(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                    "[AutoPick][Debug] No assets found")
                orchestration.stateLiveData.value = EmptyState("No assets found")
                // Elapsed time is relative to AutoPickTrace.globalTime, so it includes whatever
                // ran before this flow after that mark was set.
                val costMs = System.currentTimeMillis() - AutoPickTrace.globalTime
                // Code -1001 marks the empty outcome, keeping it apart from the -1003 used for
                // exceptions below.
                orchestration.reportPickEnd("fail", "FixedDebug", costMs, -1001, "No assets found", null, null, false)
                AutoPickLogger.logEvent(orchestration.contextSnapshot, "pick_end", LogLevel.INFO,
                    "phase" to "orchestration",
                    "state" to "fail",
                    "reason" to "no_assets",
                    "costMs" to costMs
                )
                return
            }

            val syntheticTheme = MediaCluster(
                id = "fixed_debug",
                name = "Debug Fixed Assets — A super long theme name to verify marquee and overflow fade",
                mode = ThemeMode.DEBUG,
                description = "${assets.size} most recent assets for debugging"
            )

            // requestId and pickedAt each read the clock separately, so the two can differ by a
            // few milliseconds.
            val result = PickResult(
                requestId = "fixed_debug_${System.currentTimeMillis()}",
                strategyUsed = "FixedDebug",
                theme = syntheticTheme,
                assets = assets,
                pickedAt = System.currentTimeMillis(),
                extras = mapOf(
                    "debugMode" to true,
                    "requestedCount" to count,
                    "actualCount" to assets.size
                )
            )

            Logger.info(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Fixed assets flow complete: ${assets.size} assets loaded")

            orchestration.stateLiveData.value = SuccessState(result)
            val costMs = System.currentTimeMillis() - AutoPickTrace.globalTime
            orchestration.reportPickEnd("success", "FixedDebug", costMs, null, null, null, null, false)
            AutoPickLogger.logDefaultEvent(orchestration.contextSnapshot, "pick_end",
                "phase" to "orchestration",
                "state" to "success",
                "strategy" to "FixedDebug",
                "themeId" to result.requestId,
                "costMs" to costMs
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops normally instead of being reported
            // as a failed pick.
            if (e is CancellationException) {
                throw e
            }

            ScanLogHelper.logError(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Fixed assets flow failed", e)
            // When the exception has no message, the UI state falls back to Unknown error, while
            // reportPickEnd receives the raw, possibly null, message.
            orchestration.stateLiveData.value = ErrorState(e.message ?: "Unknown error", e)
            val costMs = System.currentTimeMillis() - AutoPickTrace.globalTime
            orchestration.reportPickEnd("fail", "FixedDebug", costMs, -1003, e.message, null, null, false)
            AutoPickLogger.logEvent(orchestration.contextSnapshot, "pick_end", LogLevel.WARN,
                "phase" to "orchestration",
                "state" to "fail",
                "errorCode" to e.javaClass.simpleName,
                "errorMsg" to e.message,
                "costMs" to costMs
            )
        }
    }
}
