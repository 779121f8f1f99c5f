/*
 * Turns raw touch events into a tap, a drag start, or a touch-down callback for the product page.
 * ACTION_DOWN records the start point and resets the distance and the view model's touchConsumed
 * flag. Each MOVE and UP event adds the offset from that start point to moveDistance. Crossing
 * touchSlop on either axis fires onDragStart once. An UP that stays under the slop on both axes
 * and was not consumed is sent to viewModel.handleClick("click").
 */
package app.ui

import android.view.MotionEvent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import kotlin.jvm.functions.Function0
import kotlin.math.abs

class SwipeToShopTouchListener(
    private val viewModel: PdpViewModel,
    private val onTouchDown: Function0<Unit>,
    private val onDragStart: Function0<Unit>?
) : TouchListener {
    /**
     * Stays at (-1, -1) until the first ACTION_DOWN stores raw screen coordinates.
     */
    private var startPoint: Pair<Float, Float> = Pair(-1.0f, -1.0f)
    private var dragStarted = false
    /**
     * Per axis, this sums the offset from the down point at every event, not the step between
     * events. With a down at x=0 and moves to 10 and then 20, x becomes 10 + 20 = 30.
     */
    private var moveDistance: Pair<Float, Float> = Pair(0.0f, 0.0f)

    override fun onTouch(motionEvent: MotionEvent?) {
        if (motionEvent != null) {
            // 0 = ACTION_DOWN, 1 = ACTION_UP, 2 = ACTION_MOVE
            val action: Int = motionEvent.action
            if (action == 0) {
                startPoint = Pair(motionEvent.rawX, motionEvent.rawY)
                this.moveDistance = Pair(0.0f, 0.0f)
                this.viewModel.touchConsumed = false
                // onTouchDown runs only when both settings are true. The reset above happens
                // either way.
                if (SettingsManager2.getInstance().getBoolean(31744, "enable_left_swipe_to_enter_shop", true, false)
                    && SettingsManager2.getInstance().getBoolean(31744, "ec_pdp_enable_guidance_left_swipe_to_shop", true, false)
                ) {
                    this.onTouchDown.invoke()
                }
            } else if (action == 2) {
                this.accumulateDistance(motionEvent)
                // After the drag has started, later moves only add distance and do not fire
                // onDragStart again.
                if (this.dragStarted) {
                    return
                }
                val touchSlop = ScreenUtils8.touchSlop
                // With touchSlop 8, moves at 5 px and 6 px from the start sum to 11, which exceeds
                // 8, so the drag starts even though the finger is only 6 px away.
                if (this.moveDistance.first > touchSlop || this.moveDistance.second > touchSlop) {
                    this.dragStarted = true
                    val function0: Function0<Unit>? = this.onDragStart
                    function0?.invoke()
                }
            } else if (action == 1) {
                this.accumulateDistance(motionEvent)
                val touchSlop = ScreenUtils8.touchSlop
                // Counts as a tap only if both axes are strictly below the slop and no other
                // handler set touchConsumed during the gesture.
                if (this.moveDistance.first < touchSlop && this.moveDistance.second < touchSlop) {
                    if (!this.viewModel.touchConsumed) {
                        this.viewModel.handleClick("click")
                    }
                }
            }
        }
    }

    // Adds the absolute offset from the ACTION_DOWN position to the travelled distance.
    fun accumulateDistance(motionEvent: MotionEvent) {
        val distanceX: Float = abs(motionEvent.getRawX() - this.startPoint.first)
        val distanceY: Float = abs(motionEvent.getRawY() - this.startPoint.second)
        this.moveDistance = Pair(this.moveDistance.first + distanceX, this.moveDistance.second + distanceY)
    }
}
