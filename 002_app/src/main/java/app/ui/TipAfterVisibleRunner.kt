package app.ui

import kotlinx.coroutines.delay

/** Waits 250 ms before running the callback. */
suspend fun runTipAfterVisible(onDelayed: () -> Unit) {
    delay(250)
    // Not called if the coroutine is cancelled during the delay.
    onDelayed()
}
