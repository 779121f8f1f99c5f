/*
 * Wraps a source flow so that each upstream value becomes a state reducer built by the suspending
 * mapper. Nothing runs until the wrapper is collected, and each source value yields exactly one
 * reducer, in order.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class BulletinMappedFlow<T>(
        private val mapper: suspend (T) -> (ViewModelState) -> ViewModelState,
        private val source: Flow<T>
    ) : Flow<(ViewModelState) -> ViewModelState> {
        override suspend fun collect(collector: FlowCollector<(ViewModelState) -> ViewModelState>) {
            source.collect { raw -> collector.emit(mapper(raw)) }
        }
    }
