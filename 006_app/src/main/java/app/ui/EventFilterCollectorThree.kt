/*
 * Passes EnterFromCompletion values on to the listener, smart-cast to that type, and silently
 * ignores every other value or null.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class EventFilterCollectorThree(private val listener: FlowCollector<EnterFromCompletion>) : FlowCollector<Any?> {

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
