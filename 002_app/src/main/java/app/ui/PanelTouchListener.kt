/*
 * Drives a press on one emoji in the panel. Pressing down notifies the click listener and scales
 * the view down. Lifting selects the view, posts true to the panel's data channel and animates the
 * view toward the centre of the panel's target, passing a block that reports the chosen emoji.
 */
package app.ui

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

class PanelTouchListener(
    private val panel: PanelHolder2,
    private val emojiName: String,
    private val index: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                panel.clickListener?.onPressStart()
                AnimationHelper3.scaleDown(v).start()
            }

            MotionEvent.ACTION_UP -> {
                if (v is SelectableView) {
                    v.setSelect(true)
                }
                panel.dataChannel.postValue(true)
                val location = IntArray(2)
                panel.targetView.getLocationOnScreen(location)
                // The end point is the centre of the target on screen. For example, location (100,
                // 500) and size 200×80 give (200, 540).
                val endPoint = PointF(
                    (location[0] + panel.targetView.width / 2).toFloat(),
                    (location[1] + panel.targetView.height / 2).toFloat()
                )
                // If DmSender has no current point, the start point falls back to (0, 0).
                AnimationHelper3.moveToPoint(
                    v, endPoint, DmSender.instance.currentPoint() ?: PointF()
                ) {
                    panel.onEmojiSelected(emojiName, index, v)
                }
            }

            else -> {}
        }
        // Returning true for every event, DOWN included, keeps the UP event coming to this
        // listener.
        return true
    }
}
