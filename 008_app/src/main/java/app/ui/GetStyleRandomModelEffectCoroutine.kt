/*
 * Runs the same hostContext() then fetchModelById(resourceId) sequence inside its own trace span,
 * and returns the StyleRandomResult as it is.
 */
package app.ui

class GetStyleRandomModelEffectCoroutine(
    private val repository: AIStyleResFetcher,
    private val resourceId: String
) {
    suspend fun invokeSuspend(): StyleRandomResult {
        TraceLogger.begin("AIStyleResFetcher@6d7b.getStyleRandomModelEffect\$result\$1")
        HostProvider.get().hostContext()
        val result = repository.fetchModelById(resourceId)
        TraceLogger.end("AIStyleResFetcher@6d7b.getStyleRandomModelEffect\$result\$1")
        return result
    }
}
