/*
 * Caps how many blocks run at once with a semaphore shared through DownloadGateHolder. run takes a
 * permit and hands the block a GuardedResultCallback built with the same AtomicBoolean that
 * releaseOnce checks. When the block returns normally, run itself leaves the permit held.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean

public class DispatchGate(
    private val block: (ResultCallback) -> Unit,
    private val gateHandle: ResultCallback,
) {
    public suspend fun run() {
        TraceLogger.begin("WuZhuiDownloader@2b8e.dispatchWithGate\$1")
        val gate = DownloadGateHolder.semaphoreLazy.value
        gate.acquire()
        // The permit is released at most once; if the block throws, it is released here.
        val once = AtomicBoolean(false)
        val guarded = GuardedResultCallback(gateHandle, once)
        try {
            block(guarded)
        } catch (t: Throwable) {
            releaseOnce(once)
            throw t
        }
        TraceLogger.end("WuZhuiDownloader@2b8e.dispatchWithGate\$1")
    }

    public companion object {
        @JvmStatic
        public fun releaseOnce(once: AtomicBoolean) {
            // compareAndSet succeeds only for the first caller holding this flag, so later calls
            // never return a second permit for one acquire.
            if (once.compareAndSet(false, true)) {
                DownloadGateHolder.semaphoreLazy.value.release()
            }
        }
    }
}
