/*
 * Pointer handler that reports only taps. It reads the callback through State at each tap, so
 * replacing the callback needs no restart of detection.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ThoughtBubbleTapHandler(
    private val tapCallback: State<(DensityScope) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        CoroutineUtils.detectTaps(
            this,
            fun(offset: DensityScope) { tapCallback.value(offset) },
            null,
            null,
            CoroutineUtils.noPressGesture,
        )
    }
}
