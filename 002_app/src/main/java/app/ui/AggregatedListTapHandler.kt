/*
 * Pointer input handler that runs the callback stored in a MutableState on each tap.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 点击手势处理器（回调取自 State）
 */
class AggregatedListTapHandler(
    private val onTap: MutableState<() -> Unit>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // value is read at tap time, so a swapped callback applies without restarting detection;
        // the empty onLongPress makes long presses do nothing instead of counting as taps.
        detectTapGestures(onLongPress = { }, onTap = {
            onTap.value()
        })
    }
}
