/*
 * Applies the given transform to each emitted value and forwards the result to upstream, which
 * suspends as upstream's emit does.
 */
package app.ui

import X._03Fx

class TransformingFlow3<T>(val upstream: _03Fx<Any?>, val transform: (T) -> Any?) : _03Fx<T> {
    override suspend fun emit(value: T) {
        upstream.emit(transform(value))
    }
}
