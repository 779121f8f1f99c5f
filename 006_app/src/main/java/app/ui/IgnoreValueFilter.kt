/*
 * Forwards every value to the delegate collector except IgnoreValue, which is dropped.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

internal class IgnoreValueFilter<T>(val delegate: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value != IgnoreValue) {
            delegate.emit(value)
        }
    }

}
