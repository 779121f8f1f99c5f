/*
 * Reports action type 2 between trace markers, and ignores whatever response comes back.
 */
package app.ui

class UsPopCardSecondClickCoroutine(
) {
    suspend fun invoke() {
        TraceLogger.begin("UsMoreActionFlipController@5ec6.setViewClickListener$2$1")
        ReportActionRepository.reportAction(2)
        TraceLogger.end("UsMoreActionFlipController@5ec6.setViewClickListener$2$1")
    }
}
