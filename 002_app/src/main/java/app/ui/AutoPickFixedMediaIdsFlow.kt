/*
 * Runs a debug pick that takes whatever assets the pick service returns and presents them under a
 * synthetic theme as a PickResult. The constructor's mediaIds list is used only for its size in
 * logs and result extras. The assets themselves come from pickService.fetchMediaIds, called after
 * prepareMediaFetch. State moves from FlowStarted to one of EmptyState, SuccessState or
 * ErrorState, and each outcome calls reportPickEnd and logs pick_end with costMs measured from
 * AutoPickTrace.globalTime, while cancellation is rethrown rather than reported.
 */
package app.ui

import java.util.concurrent.CancellationException

class AutoPickFixedMediaIdsFlow(
    private val orchestration: AutoPickOrchestration,
    private val mediaIds: List<String>
) {

    suspend fun run() {
        try {
            orchestration.stateLiveData.value = FlowStarted
            Logger.info(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Fixed media IDs flow started, count=${mediaIds.size}")

            // When pickService is null, prepareMediaFetch is skipped and the list falls back to
            // empty, which leads to the EmptyState branch rather than an error.
            val idsFromService = orchestration.pickService?.let { service ->
                orchestration.prepareMediaFetch()
                service.fetchMediaIds()
            } ?: emptyList()
            // Elements that are not AutoPickAsset are dropped without any log, so a service result
            // of three assets plus one other object yields three assets.
            val assets: List<AutoPickAsset> = idsFromService.filterIsInstance<AutoPickAsset>()

            if (assets.isEmpty()) {
                Logger.warn(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                    "[AutoPick][Debug] No valid assets found for specified IDs")
                orchestration.stateLiveData.value = EmptyState("No valid media found for specified IDs")
                val costMs = System.currentTimeMillis() - AutoPickTrace.globalTime
                orchestration.reportPickEnd("fail", "FixedMediaIds", costMs, -1001, "No valid media found for specified IDs", null, null, false)
                AutoPickLogger.logEvent(orchestration.contextSnapshot, "pick_end", LogLevel.INFO,
                    "phase" to "orchestration",
                    "state" to "fail",
                    "reason" to "no_assets",
                    "costMs" to costMs
                )
                return
            }

            // The ratio compares found assets with the requested ID count, for example 3/5 when
            // five IDs were given and three assets came back; the two lists are never matched
            // against each other.
            Logger.info(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Found ${assets.size}/${mediaIds.size} valid assets")

            val syntheticTheme = MediaCluster(
                id = "fixed_ids_debug",
                name = "Debug Fixed IDs — A super long theme name to verify marquee and overflow fade",
                mode = ThemeMode.DEBUG,
                description = "${assets.size} assets from preset IDs"
            )

            val result = PickResult(
                requestId = "fixed_ids_${System.currentTimeMillis()}",
                strategyUsed = "FixedMediaIds",
                theme = syntheticTheme,
                assets = assets,
                pickedAt = System.currentTimeMillis(),
                extras = mapOf(
                    "debugMode" to true,
                    "requestedIds" to mediaIds.size,
                    "foundAssets" to assets.size
                )
            )

            Logger.info(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Fixed media IDs flow complete: ${assets.size} assets loaded")

            orchestration.stateLiveData.value = SuccessState(result)
            val costMs = System.currentTimeMillis() - AutoPickTrace.globalTime
            orchestration.reportPickEnd("success", "FixedMediaIds", costMs, null, null, null, null, false)
            AutoPickLogger.logDefaultEvent(orchestration.contextSnapshot, "pick_end",
                "phase" to "orchestration",
                "state" to "success",
                "strategy" to "FixedMediaIds",
                "themeId" to result.requestId,
                "costMs" to costMs
            )
        } catch (e: Exception) {
            // Rethrowing keeps coroutine cancellation from being turned into ErrorState and a
            // -1003 report.
            if (e is CancellationException) {
                throw e
            }

            ScanLogHelper.logError(LogScope.AUTO_PICK, "AutoPick-Orchestration", 
                "[AutoPick][Debug] Fixed media IDs flow failed", e)
            orchestration.stateLiveData.value = ErrorState(e.message ?: "Unknown error", e)
            val costMs = System.currentTimeMillis() - AutoPickTrace.globalTime
            orchestration.reportPickEnd("fail", "FixedMediaIds", costMs, -1003, e.message, null, null, false)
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
