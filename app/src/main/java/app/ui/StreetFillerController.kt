package app.ui

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The checkout address's street entry: keeps what is typed, and hands it on to its host once the
 * typing has paused for [delayMillis]; a change within that time replaces the one before.
 */
class StreetFillerController(
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val onStreetChange: suspend (String) -> Unit,
) {
    val street = mutableStateOf("")
    private var job: Job? = null

    fun onValueChange(text: String) {
        street.value = text
        debounce(delayMillis) { onStreetChange(text) }
    }

    fun debounce(delayMillis: Long, action: suspend () -> Unit) {
        job?.cancel()
        job = scope.launch { StreetFillerDebounceContinuation(delayMillis, action).debounce() }
    }
}
