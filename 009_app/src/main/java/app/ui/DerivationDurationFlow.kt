/*
 * Builds a cold flow that emits the whole seconds elapsed since startTime, ticking on second
 * boundaries while the collecting coroutine stays active.
 */
package app.ui

import com.ss.android.ugc.aweme.im.callroom.ui.callstore.Derivation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

internal suspend fun Derivation.buildDurationFlow(startTime: Long): Flow<Long> {
    return flow<Long> {
        TraceLogger.begin("Derivation@42a5.buildDurationFlow\$1")
        while (coroutineContext.isActive) {
            // Integer division floors, so 2300 ms elapsed emits 2, and the delay below is then
            // 1000 - 300 = 700 ms.
            emit((System.currentTimeMillis() - startTime) / 1000)
            // Wait until the next whole second since the start time
            delay(1000 - (System.currentTimeMillis() - startTime) % 1000)
        }
        TraceLogger.end("Derivation@42a5.buildDurationFlow\$1")
    }
}
