/*
 * Runs the download on the IO dispatcher and turns any thrown error into a failed Result. It then
 * completes the shared deferred before it clears its pending entry.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ensureLottieReadyCoroutine(
    completion: DeferredResult<Result<LottieDownloadResult>>,
    cacheKey: String,
    resource: LottieResource,
    source: String,
    trigger: String
) {
    val result = try {
        Result.success(withContext(Dispatchers.IO) { downloadLottieInternal(resource, source, trigger) })
    } catch (error: Throwable) {
        Result.failure(error)
    }
    // Waiters that share this deferred get the result before the entry is removed.
    completion.complete(result)
    // Drop the in-flight entry only if it still belongs to this request.
    if (pending[cacheKey] === completion) {
        pending.remove(cacheKey)
    }
}
