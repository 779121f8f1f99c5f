/*
 * Enables recording after 250 ms, then adds 100 to recordTimeStamp every 100 ms until the
 * coroutine is cancelled.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun recordTimer(enableRecordTask: MutableState<Boolean>, recordTimeStamp: MutableState<Long>) {
    delay(250L)
    enableRecordTask.value = true
    delay(100L)
    while (true) {
        recordTimeStamp.value = recordTimeStamp.value + 100
        delay(100L)
    }
}
