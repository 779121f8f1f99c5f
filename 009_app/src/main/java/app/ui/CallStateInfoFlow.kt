/*
 * Takes each emitted value, casts it to CallState and forwards only its callSession to upstream.
 */
package app.ui

import X._03Fx

class CallStateInfoFlow<T>(val upstream: _03Fx<Any?>) : _03Fx<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as CallState).callSession)
    }
}
