/*
 * Calls onTap once per gesture with the pointer event scope, after that gesture's first pointer
 * goes down.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope

private class TapGestureDetector(
    private val pointerScope: PointerInputScope,
    private val onTap: (DensityScope) -> Unit
) {
    suspend fun detect() {
        val body: suspend AwaitPointerEventScope.() -> Unit = {
            awaitFirstDown()
            onTap(this)
        }
        // awaitEachGesture waits for all pointers to lift before starting body again, so a held
        // pointer taps once.
        pointerScope.awaitEachGesture(body)
    }
}
