/*
 * Runs one network fetch for cacheKey and caches a successful Result in ProductCache2.resultCache
 * with the current time. It hands the outcome to a shared deferred and always removes cacheKey
 * from ProductCache2.inFlightRequests.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred
import java.util.concurrent.CancellationException

class UcpNetworkFetchCoroutine(
    private val function: suspend () -> Result<Any?>,
    private val cacheKey: String,
    private val deferred: CompletableDeferred<Result<Any?>>
) {

    suspend fun run(): Result<Any?> {
        TraceLogger.beginSection("UcpApiCache@c9da.getOrFetch\$2\$networkDeferred\$1")
        val outcome = try {
            // 执行网络请求
            val result = function()

            // 将成功的结果存入缓存并加上时间戳
            if (result.isSuccess) {
                ProductCache2.resultCache[cacheKey] = ResultCacheEntry(result, System.currentTimeMillis())
            }

            deferred.complete(result)
            result
        } catch (e: CancellationException) {
            val failure = Result.failure<Any?>(e)
            if (!deferred.isCompleted) {
                deferred.complete(failure)
            }
            throw e
        } catch (e: Exception) {
            // Other exceptions become a failed Result that is both published to the deferred and
            // returned.
            val failure = Result.failure<Any?>(e)
            if (!deferred.isCompleted) {
                deferred.complete(failure)
            }
            failure
        } finally {
            // 从运行中任务集合里移除
            ProductCache2.inFlightRequests.remove(cacheKey)
        }
        TraceLogger.endSection("UcpApiCache@c9da.getOrFetch\$2\$networkDeferred\$1")
        return outcome
    }
}
