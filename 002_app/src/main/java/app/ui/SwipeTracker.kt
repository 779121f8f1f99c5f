/*
 * Holds the mutable state for tracking swipes on one view: velocity tracking, scrolled distances,
 * drag and fling flags, and a saved window with its callback.
 */
package app.ui

import android.graphics.Rect
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.Window

class SwipeTracker(@JvmField val threshold: Float, @JvmField val view: View, @JvmField val onSwipe: () -> Unit) {
    @JvmField var velocityTracker: VelocityTracker? = null //滑动手势速度追踪器
    @JvmField val hitRect = Rect()
    @JvmField var scrollDistanceX = 0f //滑动x距离
    @JvmField var scrollDistanceY = 0f //滑动y距离
    @JvmField var isDragging = false //是否正在拖拽
    /**
     * The three system thresholds are read once, at construction, from the view's context, so they
     * are scaled for that context's display density.
     */
    @JvmField val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop //最小滑动距离，低于该值不算移动。px单位
    @JvmField val maxFlingVelocity = ViewConfiguration.get(view.context).scaledMaximumFlingVelocity //最大滑动速度，px单位
    @JvmField var isFlinging = false
    @JvmField val minFlingVelocity = ViewConfiguration.get(view.context).scaledMinimumFlingVelocity //最小滑动速度，px单位
    @JvmField var swipeCallback: SwipeCallback? = null
    @JvmField var originalCallback: Window.Callback? = null
    @JvmField var originalWindow: Window? = null
}
