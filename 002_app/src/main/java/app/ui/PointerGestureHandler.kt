/*
 * Wires Compose drag detection to three handler objects: the start of a drag goes to a reset
 * handler, the end to a finishing handler, and each movement to a scroll handler that also gets
 * the slop, distance limits and pointer count. The reset and finish handlers share the same
 * MutableState holders for the drag job and the enabled and consumed flags, while the offsets go
 * to the reset and scroll handlers.
 */
package app.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PointerGestureHandler(
    private val scope: CoroutineScope,
    private val toastHelper: MutableState<ToastHelper>,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>,
    private val dragState: MutableState<Job?>,
    private val enabled: MutableState<Boolean>,
    private val consumed: MutableState<Boolean>,
    private val viewConfiguration: ViewConfiguration,
    private val flingBehavior: GiftPanelState,
    private val pointerCount: Int,
    private val touchSlop: Float,
    private val minDistance: Float,
    private val maxDistance: Float
) : PointerInputEventHandler {
    /**
     * The handlers are built anew each time this runs and capture the same shared state holders.
     */
    override suspend fun PointerInputScope.invoke() {
        val reset = ResetProgressHandler(
            scope,
            toastHelper,
            offsetX,
            offsetY,
            dragState,
            enabled,
            consumed
        )

        val finish = DragEndHandler(
            scope,
            dragState,
            enabled,
            consumed
        )

        val scroller = ScrollProgressHandler(
            viewConfiguration,
            flingBehavior,
            pointerCount,
            scope,
            touchSlop,
            minDistance,
            offsetY,
            maxDistance
        )

        // This suspends for the life of the pointer input, calling onDragStart once per drag,
        // onDrag for each move after touch slop and onDragEnd when the pointer lifts.
        detectDragGestures(
            onDragStart = reset,
            onDragEnd = finish,
            onDrag = scroller
        )
    }

}
