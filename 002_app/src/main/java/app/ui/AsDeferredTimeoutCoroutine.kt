package app.ui

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.delay

import java.util.concurrent.TimeoutException

class AsDeferredTimeoutCoroutine(
    private val timeoutMillis: Long,
    private val deferred: CompletableDeferred<Any?>,
    private val future: ListenableFuture<Any?>
) {

    // Cancels the future and fails the deferred if it is still pending once the timeout has elapsed.
    suspend fun run() {
        TraceLogger.beginSection("ListenableFutureExtensionKt@7c04.asDeferred\$3")
        delay(timeoutMillis)
        // A future that already finished is left alone; cancel(true) may interrupt a task still
        // running, and waiters see TimeoutException.
        if (!deferred.isCompleted) {
            future.cancel(true)
            deferred.completeExceptionally(TimeoutException())
        }
        TraceLogger.endSection("ListenableFutureExtensionKt@7c04.asDeferred\$3")
    }
}
