/*
 * Completes a disk prefetch. Either outcome cancels the timeout future without interrupting it,
 * then calls onComplete with true, or with false and the data source's failure cause or a fallback
 * exception.
 */
package app.ui

import java.util.concurrent.ScheduledFuture

class DiskPrefetchSubscriber(
    private val timeoutFuture: ScheduledFuture<*>?,
    private val onComplete: (Boolean, Throwable?) -> Unit
) : VoidDataSubscriber() {

    override fun onSuccess() {
        timeoutFuture?.cancel(false)
        onComplete(true, null)
    }

    override fun onFailure(dataSource: Closeable3<Void?>?) {
        timeoutFuture?.cancel(false)
        val error = (dataSource as DataSource3<*>?)?.getFailureCause() ?: Exception("Disk prefetch failed")
        onComplete(false, error)
    }
}
