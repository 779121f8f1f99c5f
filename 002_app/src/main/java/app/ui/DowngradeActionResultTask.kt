/*
 * Suspends until the strategy manager's downgrade wait returns, wrapped in matching trace begin
 * and end markers.
 */
package app.ui

internal suspend fun downgradeActionResultTask() {
    TraceLogger.begin("ExplorePSPStrategyManager@81df.handleDowngradeActionResult\$1")
    ExplorePSPStrategyManager.awaitDowngrade()
    TraceLogger.end("ExplorePSPStrategyManager@81df.handleDowngradeActionResult\$1")
}
