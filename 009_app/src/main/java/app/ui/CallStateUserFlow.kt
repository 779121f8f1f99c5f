/*
 * Takes each emitted value, casts it to CallState and forwards only its uiState to upstream.
 */
package app.ui

import X._03Fx

class CallStateUserFlow<T>(val upstream: _03Fx<Any?>) : _03Fx<T> {
    override suspend fun emit(value: T) {
        upstream.emit((value as CallState).uiState)
    }
}
