/*
 * Holds a VelocityTracker together with the fling and swipe thresholds, derived from the device's
 * ViewConfiguration and screen density.
 */
package app.ui

import android.content.Context
import android.view.VelocityTracker
import android.view.ViewConfiguration
import kotlin.math.max

class VelocityHelper(val context: Context) {

    val velocityTracker: VelocityTracker = VelocityTracker.obtain()

    var minFlingVelocity: Int
    var lastVelocity: Float = 0f
    var pendingVelocity: Float? = null
    var velocityCallback: ((Boolean) -> Unit)? = null
    var flingThreshold: Int = (context.resources.displayMetrics.density * 150).toInt()
    val minSwipeDistance: Int
    val maxFlingVelocity: Float

    init {
        val config = ViewConfiguration.get(context)
        // flingThreshold is declared above this block, so it is already set here. At density 3 it
        // is 450, which raises any smaller system minimum fling velocity to 450.
        minFlingVelocity = max(config.scaledMinimumFlingVelocity, flingThreshold)
        // The minimum swipe distance is ten times the system touch slop.
        minSwipeDistance = config.scaledTouchSlop * 10
        maxFlingVelocity = config.scaledMaximumFlingVelocity.toFloat()
    }
}
