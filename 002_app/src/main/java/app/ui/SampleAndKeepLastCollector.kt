package app.ui

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class SampleAndKeepLastCollector(
    private val source: Flow<String>,
    private val windowMillis: Long
){
    suspend fun run(collector: ProducerScope<String>) {
        TraceLogger.beginSection("TakoAIVoiceInputKt@6e25.StreamingSubtitle\$1\$1\$invokeSuspend\$\$inlined\$sampleAndKeepLast\$1")
        // Start with the "empty" token, so that nothing is emitted before a value arrives
        val values = AtomicReference<Any?>(EmptyMarker.TOKEN)
        // The sampler only starts once the first value arrives
        val emitJob = collector.launch(start = CoroutineStart.LAZY) {
            SampleAndKeepLastJob(windowMillis, values, collector).run()
        }
        source.collect { value ->
            values.set(value)
            // start() does nothing once started, so only the first value launches the sampler.
            emitJob.start()
        }
        // Source is done: stop sampling, then flush the unsent last value. With a 100 ms window,
        // values at 0 and 30 ms and completion at 50 ms emit only the second.
        emitJob.cancel(null)
        // Emit the last received value if any
        val lastValue = values.getAndSet(EmptyMarker.TOKEN)
        if (lastValue !== EmptyMarker.TOKEN && lastValue is String) {
            collector.send(lastValue)
        }
        TraceLogger.endSection("TakoAIVoiceInputKt@6e25.StreamingSubtitle\$1\$1\$invokeSuspend\$\$inlined\$sampleAndKeepLast\$1")
    }
}
