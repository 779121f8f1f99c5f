/*
 * Holds the four handlers a color picker view calls: hide, sample at a point, gesture listener
 * registration and commit at a touch position, each stored exactly as passed in.
 */
package app.ui

import android.graphics.PointF

class ColorPickerCallbacks(
    onHide: () -> Unit,
    onTouchPoint: (PointF) -> Unit,
    onGestureListener: (FilterRootView.OnGestureListener) -> Unit,
    onPickPosition: (Float, Float) -> Unit,
) {

    val onHide: () -> Unit = onHide
    val onTouchPoint: (PointF) -> Unit = onTouchPoint
    val onGestureListener: (FilterRootView.OnGestureListener) -> Unit = onGestureListener
    val onPickPosition: (Float, Float) -> Unit = onPickPosition
}
