/*
 * Watches touches on the toolbar's RecyclerView, feeding every event to the gesture detector
 * first. While pendingRefresh is set, moves are relayed to the item with id 1, and a release calls
 * onSwipeUp and intercepts that event.
 */
package app.ui

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function0

class ToolbarTouchListener(
    private val gestureDetector: GestureDetector,
    private val toolbar: ToolItemScene,
    private val onSwipeUp: Function0<Unit>
) : RecyclerTouchListener() {
    override fun onInterceptTouchEvent(
        rv: RecyclerView,
        ev: MotionEvent
    ): Boolean {
        gestureDetector.onTouchEvent(ev)
        // 2 = ACTION_MOVE
        if (ev.action == 2 && toolbar.pendingRefresh) {
            val itemView = toolbar.getItemView(1) ?: return false
            // Offsets are measured from the last reported point in indexRange. Only a vertical
            // offset beyond 88 either way reports onMove and resets that point: from y=100, a move
            // to y=200 reports, but a move to y=150 does not.
            val pt1X = ev.x - toolbar.indexRange.first
            val pt1Y = ev.y - toolbar.indexRange.second
            if (pt1Y > 88.0f || pt1Y < -88.0f) {
                toolbar.findItemById(1)?.touchHandler?.onMove(ev.x.toInt(), (ev.y - itemView.top).toInt(), pt1X.toInt(), pt1Y.toInt())
                toolbar.indexRange = Pair(ev.x.toInt(), ev.y.toInt())
            }
            // Leaving the RecyclerView's visible rectangle also reports onMoveOutside.
            if (!Rect().also { toolbar.recyclerView.getLocalVisibleRect(it) }.contains(ev.x.toInt(), ev.y.toInt())) {
                toolbar.findItemById(1)?.touchHandler?.onMoveOutside(ev.x.toInt(), (ev.y - itemView.top).toInt())
            }
        }
        // 1 = ACTION_UP
        if (ev.action == 1 && toolbar.pendingRefresh) {
            onSwipeUp()
            return true
        }
        return false
    }
}
