/*
 * Runs one onTap action for single tap, double tap and long press, consuming taps and passing long
 * presses on to the base class.
 */
package app.ui

import android.view.MotionEvent

internal class TapGestureListener2(
    private val onTap: () -> Unit,
) : BaseGestureListener() {

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        onTap()
        return true
    }

    override fun onLongPress(event: MotionEvent) {
        onTap()
        super.onLongPress(event)
    }

    override fun onDoubleTap(event: MotionEvent): Boolean {
        onTap()
        return true
    }
}
