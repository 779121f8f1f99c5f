/*
 * Fetches a chunked BFF stream for a click preload as a coroutine block and settles the shared
 * deferred with the outcome. On success the stream is wrapped by the chunk preload cache manager,
 * the deferred is completed, and the success stage and result code 0 are reported. On failure the
 * cache entries tied to the deferred are removed and the deferred is completed exceptionally.
 * Failure metrics and code -1 are reported for every failure except cancellation.
 */
package app.ui

import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreloadChunk
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.preload.PreloadExtraInfo
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class ChunkPreloadFetch(private val apiSource: String?, private val requestParams: n_2, private val headers: Map<String, String>, private val extraInfo: PreloadExtraInfo?, private val preread: Boolean, private val deferred: DeferredResult<ApiResult<PageResponse<ECMixMallPageDTO>>>, private val startTime: Long, private val sourceType: PreloadSource, private val removeOnFail: Boolean) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("ShopMixMallDataPreloadChunk\$Companion@12ae.preloadChunkDeferred\$3")
        try {
            val bffResponse = ShopBffDataSource.instance.getShopBffStreamDataSuspend(ShopBffDataSource.buildPaths(apiSource, true), requestParams, headers, extraInfo)
            val asyncResponse = ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.wrapChunkStream(bffResponse, preread)
            deferred.complete(asyncResponse)
            // Durations are measured from the caller's startTime, not from the moment this
            // coroutine began.
            EventTracker.reportStage(PreloadStage.PRELOAD_SUCCESS.stage, System.currentTimeMillis() - startTime, null)
            ClickPreloadHelper.reportResult(ClickPreloadHelper.buildClickPreloadParams(sourceType.value), 0, "", System.currentTimeMillis() - startTime)
        } catch (e: CancellationException) {
            // The caller passes its enableOptAnr flag as removeOnFail, so entries stored through
            // getOrPutConcurrent are removed with the concurrent variant.
            if (removeOnFail) {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeConcurrentEntriesFor(deferred)
            } else {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeEntriesFor(deferred)
            }

            deferred.completeExceptionally(e)
            throw e
        } catch (e: Throwable) {
            if (removeOnFail) {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeConcurrentEntriesFor(deferred)
            } else {
                ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeEntriesFor(deferred)
            }

            deferred.completeExceptionally(e)
            EventTracker.reportStage(PreloadStage.PRELOAD_FAIL.stage, System.currentTimeMillis() - startTime, mapOf("error_msg" to (e.message ?: "")))
            ClickPreloadHelper.reportResult(ClickPreloadHelper.buildClickPreloadParams(sourceType.value), -1, e.message ?: "", System.currentTimeMillis() - startTime)
        }
        TraceLogger.end("ShopMixMallDataPreloadChunk\$Companion@12ae.preloadChunkDeferred\$3")
    }
}
