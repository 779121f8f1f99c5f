/*
 * Tries the second handler first and keeps its result only when it is marked handled; otherwise it
 * returns the first handler's result.
 */
package app.ui

class TwoStageInvoker(
    val first: FeedCacheRequestHandler,
    val second: NullRequestHandler
) : BaseRequestHandler(first) {
    override suspend fun runStages(input: Any): StageResult? {
        val firstResult = second.handle(input)
        if (firstResult?.handled == true) return firstResult
        return first.handle(input)
    }
}
