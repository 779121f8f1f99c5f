/*
 * Handles dragging of a CanvasPanel's grabber view. Only the grabber can be captured, and only
 * while dragEnabled is set. When the drag state becomes 1, the panel level is recorded and the
 * grabber state listener is notified. Each move is forwarded to onGrabberMoved, and a release is
 * handed to settleGrabber. Vertical positions are clamped to a band worked out from the control
 * heights, the grabber sizes and the navigation bar.
 */
package app.ui

import android.view.View

import kotlin.math.max
import kotlin.math.min

class PanelDragCallback(private val panel: CanvasPanel) : ViewDragCallback() {

    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
        if (!panel.dragEnabled) return false
        return child == panel.grabberView
    }

    override fun onViewDragStateChanged(state: Int) {
        super.onViewDragStateChanged(state)
        if (state == 1) {
            // levelBeforeDrag keeps the level from the start of the drag, so the panel can compare
            // against it after the drag.
            panel.levelBeforeDrag = panel.currentLevel
            val listener = panel.grabberStateListener
            listener?.onStateChanged(1, true)
        }
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        super.onViewPositionChanged(changedView, left, top, dx, dy)
        panel.onGrabberMoved(top, dy)
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        super.onViewReleased(releasedChild, xvel, yvel)
        if (releasedChild != panel.grabberView) return
        panel.settleGrabber(panel.grabberStateListener)
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        // The band is the panel height minus the ListUtils2 result for controlHeights and minus
        // both grabber heights, widened by EDGE_OFFSET on each side. With the nav bar at the
        // bottom, both ends move up by navBarHeight. If the lower end ends up above the upper end,
        // min returns the upper end.
        val topBoundaryBottom = panel.height - ListUtils2.lastIndex(panel.controlHeights) - panel.grabberHeight - panel.grabberExpandHeight - CanvasPanel.EDGE_OFFSET
        val topBoundaryTop = panel.height - ListUtils2.lastIndexOrDefault(panel.controlHeights) - panel.grabberHeight - panel.grabberExpandHeight + CanvasPanel.EDGE_OFFSET
        val inBottom = panel.navBarHelper.navBar.isInBottom()
        val bottomTop: Int = if (inBottom) topBoundaryBottom - panel.navBarHeight else topBoundaryBottom
        val bottomBottom: Int = if (inBottom) topBoundaryTop - panel.navBarHeight else topBoundaryTop
        return min(bottomBottom, max(bottomTop, top))
    }

    override fun getViewVerticalDragRange(child: View): Int {
        return panel.measuredHeight - child.measuredHeight
    }
}
