/*
 * Reports action type 5 through ReportActionRepository, bracketed by begin and end trace markers.
 */
package app.ui

class LiveToolTipShowCoroutine(
) {
    suspend fun invoke() {
        TraceLogger.begin("ECDuringLiveBroadcasterWidget@b309.showToolTip$1$1$onShow$2")
        ReportActionRepository.reportAction(5)
        TraceLogger.end("ECDuringLiveBroadcasterWidget@b309.showToolTip$1$1$onShow$2")
    }
}
