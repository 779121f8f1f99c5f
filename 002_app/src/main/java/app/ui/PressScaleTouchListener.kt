/*
 * Gives press feedback on targetView by setting its alpha and starting a press or release
 * animation. The running animator and the pressed flag sit in the shared AnimationState, and a new
 * animation cancels the old one. It always returns false, so normal touch and click handling still
 * runs.
 */
package app.ui

import android.view.MotionEvent
import android.view.View

class PressScaleTouchListener internal constructor(
    private val clickableView: View,
    private val animationState: AnimationState,
    private val targetView: View
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // A view that is not clickable gets no feedback and no change of state.
        if (!clickableView.isClickable) {
            return false
        }
        // The pressed flag makes a repeated DOWN without a release start nothing new.
        if (event.actionMasked == MotionEvent.ACTION_DOWN && !animationState.pressed) {
            animationState.pressed = true
            ViewUtils.setAlpha(targetView, 1.0f)
            animationState.animator?.cancel()
            animationState.animator = animationState.animations.startPress(targetView) {}
        }
        // CANCEL is handled like UP, so a gesture taken over by a parent still ends the press.
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && animationState.pressed) {
            animationState.pressed = false
            // Dim the target again once the touch is released
            ViewUtils.setAlpha(targetView, 0.34f)
            animationState.animator?.cancel()
            animationState.animator = animationState.animations.startRelease(targetView) {}
        }
        return false
    }
}
