/*
 * Once timeoutDuration has passed, forwards the pending pointer event and sets needScaleInHost,
 * unless currentEvent is true or no event is pending. Either way it then clears the forwarder job
 * and the pending event.
 */
package app.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun fisheyeTouchForward(timeoutDuration: Long, forwardEvent: (MotionEvent) -> Unit, pointerEvent: MutableState<MotionEvent?>, currentEvent: State<Boolean>, needScaleInHost: MutableState<Boolean>, centerTouchForwarder: MutableState<Job?>) {
    delay(timeoutDuration)
    val event = pointerEvent.value
    if (!currentEvent.value && event != null) {
        forwardEvent(event)
        needScaleInHost.value = true
    }
    centerTouchForwarder.value = null
    pointerEvent.value = null
}
