/*
 * Waits for a pending metadata collection until an absolute deadline, then returns the best result
 * the shared store holds, whether or not the collection finished.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

class MetadataCollectionHandle(
    private val pendingCollection: Deferred<String>,
    private val resultStore: ParseResultStore,
    startTime: Long,
    private val timeoutMs: Long,
    itemCount: Int,
    private val timeSource: () -> Long
) {
    suspend fun awaitResult(): String {
        coroutineContext.ensureActive()
        // Time left on the clock, clamped at zero: with timeoutMs 3000 and a clock at 3200 it is
        // 0, so no wait happens.
        val collectDeadline = timeoutMs - timeSource()
        val remaining = when {
            collectDeadline < 0L -> 0L
            else -> collectDeadline
        }
        if (remaining > 0) {
            // withTimeout signals expiry with a CancellationException, which is caught next; other
            // failures of the collection are swallowed so stored results still come back.
            try {
                withTimeout(remaining) {
                    TraceLogger.beginSection("AlbumMediaMetadataCollectionHandle@180.awaitResult\$2")
                    pendingCollection.await().also {
                        TraceLogger.endSection("AlbumMediaMetadataCollectionHandle@180.awaitResult\$2")
                    }
                }
            } catch (e: CancellationException) {
                // A timeout falls back to the results gathered so far, unless the caller itself was cancelled.
                coroutineContext.ensureActive()
            } catch (t: Throwable) {
            }
        }
        // Rechecks cancellation so that a cancelled caller gets no result.
        coroutineContext.ensureActive()
        val topResult = resultStore.topResult()
        val now = timeSource()
        synchronized(resultStore) {
            if (resultStore.results.isEmpty() || resultStore.results.all { entry -> entry.value.isEmpty() }) true else false
        }
        if (now >= timeoutMs && pendingCollection.isCompleted) { false } else { true }
        return topResult
    }
}
