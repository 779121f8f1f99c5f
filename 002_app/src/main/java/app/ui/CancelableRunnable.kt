/*
 * Runs the stored action inside trace markers unless cancelled is already true when run() reads
 * it; setting the flag after that read does not stop an action already started.
 */
package app.ui

class CancelableRunnable(val action: (() -> Unit)) : Runnable {
    var cancelled: Boolean = false

    override fun run() {
        TraceLogger.begin("CancelableRunnable@d34c.run")
        try {
            val wasCancelled = cancelled
            val block = action
            if (!wasCancelled) {
                block()
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e
            }
        }
        TraceLogger.end("CancelableRunnable@d34c.run")
    }
}
