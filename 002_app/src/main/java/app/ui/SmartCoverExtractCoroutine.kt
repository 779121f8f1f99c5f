/*
 * Coroutine body that awaits the deferred cover bitmap and returns it. If await throws, the end
 * trace mark is never reached.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class SmartCoverExtractCoroutine(
    val coverResult: Deferred<Bitmap>,
) : suspend (CoroutineScope) -> Bitmap {
    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        TraceLogger.mark("SmartCoverStrategy@2987.extract$2$2")
        val bitmap = coverResult.await()
        TraceLogger.markEnd("SmartCoverStrategy@2987.extract$2$2")
        return bitmap
    }
}
