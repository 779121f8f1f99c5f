/*
 * Unwraps each emitted value as CallState2 and passes its state field to upstream.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class SessionStateCollector<T>(
    private val upstream: FlowCollector<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val callState = value as CallState2
        upstream.emit(callState.state)
    }
}
