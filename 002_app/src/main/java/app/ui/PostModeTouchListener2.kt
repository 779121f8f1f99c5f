/*
 * Decides whether touches on a post-mode text view are consumed and passes them to a
 * GestureDetector. On each down it records in shared holders whether the touch is outside the
 * laid-out text and whether it follows the previous down within doubleTapTimeout. While the
 * long-press listener has set aiLivePhotoApi, events are swallowed until the gesture ends. On up
 * or cancel with an active helper, it schedules a handle update and resets the helper.
 */
package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ui.view.PostModeTextSelectionHelper

class PostModeTouchListener2(
    val helper: PostModeTextSelectionHelper,
    val textView: TextView,
    val outsideText: BooleanHolder,
    val doubleTap: BooleanHolder,
    val lastTouchTime: LongHolder,
    val doubleTapTimeout: Long,
    val detector: GestureDetector,
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val detailDelegate = helper.detailDelegate
        if (detailDelegate.pageViewModel.aiLivePhotoApi) {
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                helper.detailDelegate.pageViewModel.aiLivePhotoApi = false
            }
            return true
        }
        if (detailDelegate.halfScreen) {
            // In half-screen mode an intercepting nest header makes this return false before the
            // detector sees the event.
            if (helper.nestHeaderAbility()?.interceptsTouch() == true) return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            val textLayout = textView.layout
            if (textLayout != null) {
                val textX = event.x - textView.totalPaddingLeft + textView.scrollX
                val textY = (event.y - textView.totalPaddingTop + textView.scrollY).toInt()
                outsideText.element = if (textY >= 0 && textY <= textLayout.height) {
                    val line = textLayout.getLineForVertical(textY)
                    textX < textLayout.getLineLeft(line) || textX > textLayout.getLineRight(line)
                } else {
                    true
                }
            } else {
                // Without a layout, the touch counts as inside the text.
                outsideText.element = false
            }
            val now = event.eventTime
            // Only an inside down can count as a double tap; e.g. downs at 1000 and 1200 ms with a
            // 300 ms timeout give true. The time is recorded even for outside downs.
            doubleTap.element = !outsideText.element && (now - lastTouchTime.element) < doubleTapTimeout
            lastTouchTime.element = now
        }
        detector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (helper.active) {
                HandlerHook.viewPost(textView, Runnable { helper.updateHandlePositions(helper.resolveView(textView)) })
                helper.reset()
            }
        }
        // A bound text view consumes every event; otherwise only outside touches or double-tap
        // downs are consumed, and both flags hold for the whole gesture.
        return if (helper.boundView == textView) true
        else outsideText.element || doubleTap.element
    }
}
