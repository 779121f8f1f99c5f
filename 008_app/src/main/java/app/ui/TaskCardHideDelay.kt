package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Hides the task card 600 ms after it has been marked for hiding. */
internal suspend fun hideTaskCardAfterDelay(shouldHide: Boolean, visible: MutableState<Boolean>) {
    if (shouldHide) {
        // Cancellation during this wait leaves the card visible.
        delay(600L)
        visible.value = false
    }
}
