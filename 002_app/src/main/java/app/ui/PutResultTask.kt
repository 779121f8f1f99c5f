/*
 * Queues a follow-up task on TaskExecutor inside a trace section, passing the weak callback
 * reference, cache and request. Ignorable throwables are swallowed and any others are rethrown.
 */
package app.ui

import java.lang.ref.WeakReference

import kotlin.jvm.internal.AwS249S0300000_27_I1

class PutResultTask(
    val callbackRef: WeakReference<PrefetchResult<CacheResult>>,
    val cache: PrefetchCache<Any, CacheResult>,
    val request: CacheProbe
) : Runnable {

    override fun run() {
        TraceLogger.beginSection("PrefetchService@21cf.putResult\$1")
        try {
            TaskExecutor.submit(AwS249S0300000_27_I1(callbackRef, cache, request, 9))
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.endSection("PrefetchService@21cf.putResult\$1")
    }
}
