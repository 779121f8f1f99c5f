package app.ui

import X._03Fx

/** Stores each emitted algo refresh status in [InitialStatusConfig]. */
object AlgoRefreshStatusCollector : _03Fx<Any?> {
    override suspend fun emit(value: Any?) {
        // Anything but Boolean true, including null, stores disabled.
        InitialStatusConfig.updateEnabled(value == true)
    }
}
