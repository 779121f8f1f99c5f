/*
 * Passes only GifsLoadedEvent values to the downstream collector and silently drops every other
 * value, including loading and error events.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

/**
 * 仅当 GifsLoadedEvent 时转发给下游 collector。
 */
class LoadingEventFilter<T>(
    val downstream: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is GifsLoadedEvent) {
            downstream.emit(value)
        }
    }
}
