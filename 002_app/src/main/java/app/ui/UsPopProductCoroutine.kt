/*
 * Reports action type 2 through ReportActionRepository, wrapped in begin and end trace markers.
 */
package app.ui

class UsPopProductCoroutine(
) {
    suspend fun invoke() {
        TraceLogger.begin("UsHorizontalPopCardViewV0@3633.setPopProduct$7$1")
        ReportActionRepository.reportAction(2)
        TraceLogger.end("UsHorizontalPopCardViewV0@3633.setPopProduct$7$1")
    }
}
