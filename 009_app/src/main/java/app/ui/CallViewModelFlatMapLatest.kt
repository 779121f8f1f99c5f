/*
 * Chooses a flow of formatted call-duration text for one session snapshot and emits all of its
 * values into the given collector. An ongoing call with a known activation time gets a ticking
 * flow; every other case gets a single value.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal class CallViewModelFlatMapLatest(
    private val emitter: FlowCollector<String>,
    private val session: CallSession?,
) : SuspendLambda {
    override suspend operator fun invoke() {
        TraceLogger.begin("CallViewModel@9932.special\$\$inlined\$flatMapLatest\$1")
        val activeAt = session?.activeAt
        val durationFlow: Flow<String> =
            if (session != null && session.status == CallStatus.ON_GOING && activeAt != null) {
                // Ongoing call: a ticking duration from the moment it became active.
                MappedStringFlow(flow(DurationTicker(activeAt)))
            } else {
                // Otherwise a single formatted duration: the stored one, else the time since activation.
                var seconds = 0L
                // A stored duration above zero wins; otherwise the time since activation is used,
                // for example 125,900 ms elapsed gives 125 s because integer division truncates. A
                // null session formats 0.
                if (session != null) {
                    val duration = session.duration
                    if (duration > 0L) {
                        seconds = duration
                    } else if (activeAt != null) {
                        seconds = (System.currentTimeMillis() - activeAt) / 1000
                    }
                }
                SingleValueFlow(DurationFormatter.format(seconds))
            }
        // emitAll suspends until the chosen flow completes, so the end trace runs only after that
        // flow finishes.
        emitter.emitAll(durationFlow)
        TraceLogger.end("CallViewModel@9932.special\$\$inlined\$flatMapLatest\$1")
    }
}
