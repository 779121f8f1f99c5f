/*
 * Coroutine body that suspends until the deferred cover bitmap is ready and returns it. A failed
 * or cancelled deferred throws from await and skips the end mark.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class MvCoverExtractCoroutine(
    val coverResult: Deferred<Bitmap>,
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        TraceLogger.mark("MvCoverStrategy@3a4d.extractWithGetImages$2$1")
        val bitmap = coverResult.await()
        TraceLogger.markEnd("MvCoverStrategy@3a4d.extractWithGetImages$2$1")
        return bitmap
    }
}
