/*
 * Collects priority scores for the given list through PriorityScoreUpdater, between trace markers,
 * and returns that result unchanged as Any?.
 */
package app.ui

class PriorityScoreCoroutine(
    private val list: List<String>,
) {
    suspend fun initOrUpdatePriorityScore(): Any? {
        TraceLogger.begin("MessageRequestKvUpdater@d42f.initOrUpdatePriorityScore$2")
        val result = PriorityScoreUpdater.collectScores(list)
        TraceLogger.end("MessageRequestKvUpdater@d42f.initOrUpdatePriorityScore$2")
        return result
    }
}
