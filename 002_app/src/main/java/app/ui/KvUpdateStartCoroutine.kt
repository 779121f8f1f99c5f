/*
 * Runs PriorityScoreUpdater's follower-count update between trace markers; it is launched from
 * InitForNonRiskPageCoroutine.
 */
package app.ui

class KvUpdateStartCoroutine {
    suspend fun startUpdate() {
        TraceLogger.begin("MessageRequestKvUpdater@d42f.startUpdate$1")
        PriorityScoreUpdater.updateFollowerNum()
        TraceLogger.end("MessageRequestKvUpdater@d42f.startUpdate$1")
    }
}
