/*
 * Finishes a memory prefetch. Both outcomes cancel the timeout without interrupting it. Success
 * runs onPrefetched before onComplete(true, null), and failure reports the failure cause or a
 * fallback exception.
 */
package app.ui

import java.util.concurrent.ScheduledFuture

class MemoryPrefetchSubscriber2(
    private val timeoutFuture: ScheduledFuture<*>?,
    private val onPrefetched: () -> Unit,
    private val onComplete: (Boolean, Throwable?) -> Unit
) : VoidDataSubscriber() {

    override fun onSuccess() {
        timeoutFuture?.cancel(false)
        onPrefetched()
        onComplete(true, null)
    }

    override fun onFailure(dataSource: Closeable3<Void?>?) {
        timeoutFuture?.cancel(false)
        val error = (dataSource as DataSource3<*>?)?.getFailureCause() ?: Exception("Memory prefetch failed")
        onComplete(false, error)
    }
}
