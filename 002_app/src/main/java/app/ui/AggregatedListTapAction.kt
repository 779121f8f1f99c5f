/*
 * Wraps a plain callback as a pointer input handler that runs it on each detected tap.
 */
package app.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * 点击回调包装lambda
 */
class AggregatedListTapAction(
    private val onTap: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only onTap is given, so long press and double tap are not handled here.
        detectTapGestures(onTap = {
            onTap()
        })
    }
}
