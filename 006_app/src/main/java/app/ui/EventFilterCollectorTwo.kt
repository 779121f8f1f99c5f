/*
 * Works the same way as EventFilterCollector: only EnterFromCompletion reaches the listener, and
 * other values and null are discarded.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

class EventFilterCollectorTwo(private val listener: FlowCollector<EnterFromCompletion>) : FlowCollector<Any?> {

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
