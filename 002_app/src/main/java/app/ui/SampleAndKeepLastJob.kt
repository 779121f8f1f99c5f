/*
 * Sends the String in the shared slot downstream once every windowMillis and skips a tick when the
 * slot holds EmptyMarker.TOKEN. SampleAndKeepLastCollector writes each value into the slot, starts
 * this job on the first value, cancels it when the source ends, and then sends whatever is left in
 * the slot.
 */
package app.ui

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay

internal class SampleAndKeepLastJob(
    private val windowMillis: Long,
    private val slot: AtomicReference<Any?>,
    private val downstream: ProducerScope<String>
) {
    suspend fun run() {
        TraceLogger.beginSection("TakoAIVoiceInputKt@6e25.StreamingSubtitle\$1\$1\$invokeSuspend\$\$inlined\$sampleAndKeepLast\$1\$1")
        delay(windowMillis)
        while (true) {
            val snapshot = slot.get()
            // Example with a 100 ms window: if a and then b arrive within one window, only b is
            // sent at the tick. If c is posted while b is being sent, compareAndSet fails, and c
            // is sent at the next tick.
            if (snapshot !== EmptyMarker.TOKEN && snapshot is String) {
                downstream.send(snapshot)
                // Clear the slot only if no newer value was posted meanwhile
                slot.compareAndSet(snapshot, EmptyMarker.TOKEN)
            }
            delay(windowMillis)
        }
    }
}
