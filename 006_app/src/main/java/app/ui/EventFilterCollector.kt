/*
 * Forwards only EnterFromCompletion events to the listener and drops everything else, including
 * null, since a null value fails the type check.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class EventFilterCollector(private val listener: FlowCollector<EnterFromCompletion>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is EnterFromCompletion -> {
                listener.emit(value)
            }

            else -> {
                //noop
            }
        }
    }
}
