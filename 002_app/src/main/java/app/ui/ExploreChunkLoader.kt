/*
 * Loads the first explore feed result, retries a failed refresh within a configured count and time
 * budget, and publishes the outcome through the shared chunkLoadState and chunkChannel. loadChunk
 * calls fetchWithRetry and hands the result to chunkCallback. It then either marks chunk loading
 * complete, or marks it started and launches ChunkLoadBlock on loaderScope for the remaining
 * chunks. Failures caught in the retry loop end in handleChunkError, which still emits an item to
 * chunkChannel before rethrowing.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.explore.api.ExploreFeedRequestOverride
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal object ExploreChunkLoader {
    val chunkLoadState = AtomicReference(ChunkLoadState.INIT)
    /**
     * Created with no replay or buffer, so emit suspends until current subscribers take the value,
     * and a value emitted while there are none is lost.
     */
    val chunkChannel = MutableSharedFlow<ExploreAwemeList>()
    val chunkChannelRef: MutableSharedFlow<ExploreAwemeList> = chunkChannel
    @Volatile
    var currentFlow: Flow<ExploreAwemeList>? = null
    var chunkJob: Job? = null
    val context: CoroutineContext by lazy { ExploreEnv.get().getLoaderCoroutineContext() }
    /**
     * Reading context here resolves its lazy value as soon as this object is first used.
     */
    val loaderScope = ExploreCoroutineScope(
        ExploreThreadPool.IO + context,
    )

    suspend fun loadChunk(
        refresh: Boolean,
        needDb: Boolean,
        position: Int?,
        channelId: Int,
        chunkLoadCallback: () -> Unit,
        coroutineScope: CoroutineScope,
        exploreFeedOverride: ExploreFeedRequestOverride?,
        loadFinishCallback: () -> Unit,
        chunkCallback: (exploreAwemeList: ExploreAwemeList) -> Unit,
        onError: (Throwable) -> Unit,
    ): ExploreAwemeList {
        ExploreLogger.d("explore_main_topic_chunk_process_request") { "start init load" }

        return fetchWithRetry(
            refresh, needDb, position, channelId, chunkLoadCallback,
            coroutineScope, exploreFeedOverride, loadFinishCallback, onError
        )?.also { response ->
                chunkCallback(response)

                // The return exits loadChunk itself, because also is inline, and hands back the
                // single complete response.
                if (!response.isChunkLoading()) {
                    ExploreLogger.i("explore_main_topic_chunk_process_request") {
                        "response isChunkLoading is false"
                    }
                    chunkLoadState.set(ChunkLoadState.CHUNK_COMPLETE)
                    chunkChannel.emit(response)
                    return response
                }

                // The first chunk is emitted before the background job starts, and chunkJob keeps
                // a reference to that job.
                chunkLoadState.set(ChunkLoadState.CHUNK_INIT)
                chunkChannel.emit(response)

                // The remaining chunks are collected in the background
                chunkJob = loaderScope.launch(block = ChunkLoadBlock(refresh, channelId, chunkCallback, onError))
            } ?: ExploreAwemeList()
    }
    suspend fun fetchWithRetry(
        refresh: Boolean,
        needDb: Boolean,
        position: Int?,
        channelId: Int,
        chunkLoadCallback: () -> Unit,
        coroutineScope: CoroutineScope,
        exploreFeedOverride: ExploreFeedRequestOverride?,
        loadFinishCallback: () -> Unit,
        onError: (Throwable) -> Unit,
    ): ExploreAwemeList? {
        val retryConfig = RetryConfigHolder.config
        // Example: with refresh true, retries enabled and retryCount 2, attempts 0, 1 and 2 run,
        // so there are at most three fetches. A non-refresh call, disabled retries or a negative
        // count give a single attempt.
        val maxRetries = if (refresh && retryConfig.enable && retryConfig.retryCount >= 0) retryConfig.retryCount else 0
        val timeoutBudgetMs = retryConfig.timeout.coerceAtLeast(0L)
        val intervalMs = retryConfig.retryInterval.coerceAtLeast(0L)
        // The deadline is fixed once, so all delays and attempts share one time budget.
        val deadline = SystemClock.elapsedRealtime() + timeoutBudgetMs
        var lastThrowable: Throwable? = null

        for (attempt in 0..maxRetries) {
            if (attempt > 0 && intervalMs > 0) {
                val remaining = deadline - SystemClock.elapsedRealtime()
                // handleChunkError never returns, so an expired budget throws here instead of
                // delaying.
                if (remaining <= 0) {
                    handleChunkError(lastThrowable ?: IllegalStateException("retry timeout"), onError)
                }
                // Example: a 500 ms interval with 200 ms left waits only 200 ms.
                delay(minOf(intervalMs, remaining))
            }

            val networkStatus = NetworkStatusHelper.getNetworkStatus(refresh)

            val observable = DataFetchStrategy.fetchData(
                refresh, needDb, networkStatus, position, channelId,
                chunkLoadCallback, coroutineScope, exploreFeedOverride
            ) ?: return null
            val flow = observable.asFlow()
            currentFlow = flow

            if (attempt == 0) {
                // Runs only on the first attempt, before the flow is awaited.
                loadFinishCallback()
            }
            try {
                // Takes the first element matching ChunkFlowCollector(null); an empty flow becomes
                // an empty ExploreAwemeList.
                return flow.firstOrNull(ChunkFlowCollector(null)) ?: ExploreAwemeList()
            } catch (e: Throwable) {
                lastThrowable = e
                // deadline minus the budget is the start time. Example: with a 15000 ms budget and
                // 16000 ms elapsed, no retry happens.
                val elapsedTime = SystemClock.elapsedRealtime() - (deadline - timeoutBudgetMs)
                // Server-side rate limiting is not retried
                val isRateLimited = e.message?.let {
                    it.contains("-555") || it.contains("TRAFFIC_CONTROL", ignoreCase = true)
                } == true
                // java.util.concurrent.CancellationException is what coroutine cancellation throws
                // on the JVM, so a cancelled load is not retried.
                val shouldRetry = attempt < maxRetries && e !is CancellationException && elapsedTime < timeoutBudgetMs && !isRateLimited
                if (!shouldRetry) {
                    handleChunkError(e, onError)
                }
            }
        }
        return ExploreAwemeList()
    }

    /**
     * Marks loading complete and emits an empty list before rethrowing, so chunkChannel
     * subscribers still get an item. The Nothing return type lets callers treat this call as a
     * throw.
     */
    suspend fun handleChunkError(e: Throwable, onError: (Throwable) -> Unit): Nothing {
        ExploreLogger.i("explore_main_topic_chunk_process_request") { "chunk load error: $e" }
        ExploreErrorHandler.handleError(
            e,
            "explore_main_topic_chunk_process_request: message error"
        )
        chunkLoadState.set(ChunkLoadState.CHUNK_COMPLETE)
        chunkChannel.emit(ExploreAwemeList())
        onError(e)
        throw e
    }
}
