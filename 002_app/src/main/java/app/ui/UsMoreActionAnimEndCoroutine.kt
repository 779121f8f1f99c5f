/*
 * Reports action type 3 between trace markers; a failed request becomes an empty response, which
 * is ignored here.
 */
package app.ui

class UsMoreActionAnimEndCoroutine(
) {
    suspend fun invoke() {
        TraceLogger.begin("UsMoreActionFlipController@5ec6.animFromMoreActionToOriginInfo$4$1$onAnimationEnd$1")
        ReportActionRepository.reportAction(3)
        TraceLogger.end("UsMoreActionFlipController@5ec6.animFromMoreActionToOriginInfo$4$1$onAnimationEnd$1")
    }
}
