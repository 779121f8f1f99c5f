/*
 * Reports action type 2 through ReportActionRepository, bracketed by begin and end trace markers.
 */
package app.ui

class UsPopCardClickCoroutine(
) {
    suspend fun invoke() {
        TraceLogger.begin("UsMoreActionFlipController@5ec6.setViewClickListener$1$1")
        ReportActionRepository.reportAction(2)
        TraceLogger.end("UsMoreActionFlipController@5ec6.setViewClickListener$1$1")
    }
}
