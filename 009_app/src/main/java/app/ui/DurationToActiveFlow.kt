/*
 * Treats each emitted value as a Long and wraps its formatDuration text in an ActiveCallState. It
 * then passes that state to upstream.
 */
package app.ui

import X._03Fx

class DurationToActiveFlow<T>(val upstream: _03Fx<Any?>) : _03Fx<T> {
    override suspend fun emit(value: T) {
        upstream.emit(ActiveCallState((value as Long).formatDuration()))
    }
}
