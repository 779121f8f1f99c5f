/*
 * Pointer handler that turns taps and long presses into calls to callbacks held in State. Each
 * callback is read when its gesture fires, so it always runs the latest value without restarting
 * detection.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ThoughtBubbleGestureHandler(
    private val tapCallback: State<(DensityScope) -> Unit>,
    private val longPressCallback: State<() -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        CoroutineUtils.detectTaps(
            this,
            fun(offset: DensityScope) { tapCallback.value(offset) },
            fun(_: DensityScope) { longPressCallback.value() },
            null,
            CoroutineUtils.noPressGesture,
        )
    }
}
