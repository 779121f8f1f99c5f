/*
 * Groups crop gesture callbacks: scale, move and rotate values, touch and rotate begin/end hooks,
 * a mask-rect supplier and gesture-listener registration.
 */
package app.ui

import android.graphics.Rect
import com.bytedance.createx.editor.gesture.GestureLayout

data class SimpleCropActions(
    val onScale: (Float) -> Unit,
    val onMove: (Float, Float) -> Unit,
    val onRotate: (Float) -> Unit,
    val onBeginTouch: () -> Unit,
    val onEndTouch: () -> Unit,
    val onBeginRotate: () -> Unit,
    val onEndRotate: () -> Unit,
    val getPreviewMaskRect: () -> Rect,
    val addInteractiveView: (GestureLayout.OnGestureListener) -> Unit
)
