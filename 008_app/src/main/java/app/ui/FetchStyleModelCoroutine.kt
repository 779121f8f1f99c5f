/*
 * Fetches one style model by resource id through the repository inside a trace span. It calls
 * hostContext() first and returns the repository's StyleRandomResult unchanged.
 */
package app.ui

class FetchStyleModelCoroutine(
    private val repository: AIStyleResFetcher,
    private val resourceId: String
) {
    suspend fun invokeSuspend(): StyleRandomResult {
        TraceLogger.begin("AIStyleResFetcher@6d7b.fetchStyleModel\$result\$1")
        HostProvider.get().hostContext()
        val result = repository.fetchModelById(resourceId)
        TraceLogger.end("AIStyleResFetcher@6d7b.fetchStyleModel\$result\$1")
        return result
    }
}
