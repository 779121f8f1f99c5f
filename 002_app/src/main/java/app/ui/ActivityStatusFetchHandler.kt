/*
 * Gathers uids sent to an unbounded channel and fetches them in timed batches, publishing each
 * result on eventFlow. One job moves channel items into a mutex-guarded pending list. The other
 * job wakes every timeoutMillis, removes up to batchSize uids and fetches them. Nothing is batched
 * until launchJobs runs; uids sent before then wait in the channel.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicBoolean

internal class ActivityStatusFetchHandler(
    config: ActivityStatusFetchConfig,
    private val scope: CoroutineScope,
    private val fetchFunction: suspend (Boolean, List<String>, Boolean) -> FetchResult,
    private val enabledProvider: () -> Boolean
) {

    val channel = Channel<String>(Channel.UNLIMITED)
    private val timeoutMillis: Long = config.timeoutMillis
    private val batchSize: Int = config.batchSize
    private val mutableEventFlow = MutableSharedFlow<BatchResult>()
    val eventFlow = mutableEventFlow
    private val pendingUids = ArrayList<String>()
    private val pendingLock = Mutex()
    private val started = AtomicBoolean(false)
    private var fetchJob: Job? = null
    private var receiveJob: Job? = null

    fun launchJobs() {
        // Only the first call launches the jobs; later calls do nothing.
        if (!started.getAndSet(true)) {
            fetchJob?.cancel()
            receiveJob?.cancel()
            fetchJob = scope.launch {
                while (isActive) {
                    delay(timeoutMillis)
                    val uidList = pendingLock.withLock {
                        // For example, batchSize 50 with 120 pending fetches 50, then 50, then 20
                        // over three ticks; duplicate uids are not merged.
                        val batch = pendingUids.take(batchSize)
                        pendingUids.subList(0, batch.size).clear()
                        batch
                    }
                    if (uidList.isNotEmpty()) {
                        // With no subscribers, emit on this shared flow returns at once and the
                        // result is lost.
                        mutableEventFlow.emit(fetchBatch(uidList))
                    }
                }
            }
            receiveJob = scope.launch {
                for (uid in channel) {
                    pendingLock.withLock { pendingUids.add(uid) }
                }
            }
        }
    }

    suspend fun fetchBatch(uids: List<String>): BatchResult {
        // The flag is read once, so the value passed to the fetch matches the one stored in the
        // result.
        val enabled = enabledProvider()
        // Failures yield a result without data instead of propagating
        val result = runCatching { fetchFunction(false, uids, enabled) }.getOrNull()
        return BatchResult(result, enabled)
    }
}
