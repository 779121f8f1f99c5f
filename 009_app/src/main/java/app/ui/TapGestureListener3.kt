/*
 * Reports taps on a surface to its host: single taps run the host's optional callback, and double
 * taps set a flag on the host.
 */
package app.ui

import android.view.MotionEvent

class TapGestureListener3(val host: TapGestureHost) : BaseGestureListener() {

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // If the host has no onSingleTap set, the tap is still reported as consumed.
        host.onSingleTap?.invoke()
        return true
    }

    // 双击屏幕回调
    fun onDoubleTap(e: MotionEvent): Boolean {

        // In default mode the double tap is declined and isDoubleTapped is left unchanged.
        if (host.mode == "default") {
            return false
        }

        host.isDoubleTapped = true
        return true
    }
}
