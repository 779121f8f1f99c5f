/*
 * Coroutine body that collects the typing flow into a collector built from the entry key and
 * reference, for as long as the flow keeps emitting.
 */
package app.ui

import app.lambda.DmTypingEntryCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class DmTypingEntryMountCoroutine(
    val typingFlow: Flow<Unit>,
    val entryRef: ValueRef<TypingEntry>,
    val entryKey: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.mark("GeneratingCapsuleMountKt@a8da.mountDmCanvasTypingEntry$3")
        typingFlow.collect(DmTypingEntryCollector(entryKey, entryRef, 1))
        // This line runs only when the flow completes. Cancellation skips this end mark.
        TraceLogger.markEnd("GeneratingCapsuleMountKt@a8da.mountDmCanvasTypingEntry$3")
    }
}
