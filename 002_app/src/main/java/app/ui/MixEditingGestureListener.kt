/*
 * Turns taps and flings on the editing view into panel changes on the host component. Both
 * handlers return false while the host's editor pro API reports it is showing, so no gesture acts
 * then. A confirmed tap closes a prepared panel. A fling is classified by its start-to-end deltas:
 * a downward swipe closes the panel, and a horizontal one either posts a swipe action or opens the
 * panel for page swiping, unless the horizontal-sliding block setting is on.
 */
package app.ui

import android.view.MotionEvent
import kotlin.math.abs

class MixEditingGestureListener(
    val host: VideoMixEditingMaterialComponent
) : BaseTouchView() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (host.getEditorProApi2()?.isShowing() == true) {
            return false
        }
        if (host.isPanelPrepared()) {
            host.onPanelStateChanged(PanelConfig8(false, byTap = true))
            return true
        }
        return super.onSingleTapConfirmed(e)
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        if (host.getEditorProApi2()?.isShowing() == true) {
            return false
        }
        if (e1 == null) {
            return super.onFling(e1, e2, velocityX, velocityY)
        }
        if (e2 == null) {
            return super.onFling(e1, e2, velocityX, velocityY)
        }
        val deltaX = e1.x - e2.x
        val deltaY = e1.y - e2.y
        // 1: swipe to the left, -1: swipe to the right, 0: mostly vertical
        var swipeDirectionValue = 0
        // A tie where abs(deltaX) equals abs(deltaY) counts as horizontal. For example, a start of
        // (100,50) and an end of (40,10) give deltaX 60 and deltaY 40, so the value is 1.
        if (abs(deltaX) >= abs(deltaY) && deltaX > 0.0f) {
            swipeDirectionValue = 1
        } else if (abs(deltaX) >= abs(deltaY) && deltaX < 0.0f) {
            swipeDirectionValue = -1
        } else if (deltaY < 0.0f) {
            // A downward fling with no prepared panel falls through to the superclass.
            if (host.isPanelPrepared()) {
                host.onPanelStateChanged(PanelConfig8(false))
                return true
            }
        }
        if (swipeDirectionValue != 0) {
            if (host.isPanelPrepared()) {
                if (!SettingsManager.getInstance().getBoolean(31744, "studio_mix_material_block_horizontal_sliding_gesture", true, false)) {
                    host.postAction(SwipeHorizontalAction(swipeDirectionValue))
                    return true
                }
            }
            if (!host.isPanelPrepared()) {
                if (!SettingsManager.getInstance().getBoolean(31744, "studio_mix_material_block_horizontal_sliding_gesture", true, false)) {
                    host.onPanelStateChanged(PanelConfig8(true, swipeDirection = SwipeDirection.PAGE_SWIPE))
                    return true
                }
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY)
    }
}
