/*
 * Switches an input bar between an expanded edit mode and a collapsed mode. setVisible shows or
 * hides the container, changes the edit text's hint and line limit, and calls setMargins.
 * setMargins moves the input view's horizontal margins between 12dp and 52dp, either at once or
 * over 200ms. The show animation is kept in animator so that a later show can cancel it. Child
 * views are looked up lazily on first use, so the bar must contain those ids.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.animation.addListener
import online.lihon.tiktok.R

/**
 * 输入栏展开/收起动画
 */
class InputBarAnimator(val bar: View) {

    /**
     * Holds only the show scale set; hiding does not cancel it.
     */
    var animator: AnimatorSet? = null

    val container: FrameLayout by lazy {
        bar.findViewById(R.id.n8k)
    }

    val inputView: View by lazy {
        bar.findViewById(R.id.na6)
    }

    val editText: TextView by lazy {
        bar.findViewById(R.id.bl1)
    }

    fun setMargins(isEditMode: Boolean, isAnim: Boolean) {
        val marginParam = inputView.layoutParams as ViewGroup.MarginLayoutParams
        if (isAnim) {
            // Both start and end margins animate together, for example from 12dp up to 52dp when
            // entering edit mode.
            val animator: ValueAnimator = if (isEditMode) {
                ValueAnimator.ofInt(12.dpToPx(), 52.dpToPx())
            } else {
                ValueAnimator.ofInt(52.dpToPx(), 12.dpToPx())
            }
            // Each frame reassigns layoutParams so the new margins trigger a relayout.
            animator.addUpdateListener {
                marginParam.marginStart = it.animatedValue as Int
                marginParam.marginEnd = it.animatedValue as Int
                inputView.layoutParams = marginParam
            }
            animator.setDuration(200L).start()
        } else {
            marginParam.marginStart = 12.dpToPx()
            // Without animation, start stays at 12dp and end becomes 52dp in edit mode or 12dp
            // otherwise; the animated path moves both sides.
            marginParam.marginEnd = if (isEditMode) 52.dpToPx() else marginParam.marginStart
            inputView.layoutParams = marginParam
        }
    }

    fun setVisible(isVisible: Boolean, isAnim: Boolean) {
        if (isVisible) {
            // Cancels any running show animation before restarting.
            animator?.cancel()
            container.visibility = View.VISIBLE
            setMargins(true, isAnim)
            if (isAnim) {
                val scaleX = ObjectAnimator.ofFloat(
                    container,
                    View.SCALE_X,
                    0f, 1f
                ).setDuration(250L)

                val scaleY = ObjectAnimator.ofFloat(
                    container,
                    View.SCALE_Y,
                    0f, 1f
                ).setDuration(250L)

                // When the set ends, the hint becomes a single space; without animation it stays
                // empty.
                animator = AnimatorSet().apply {
                    addListener(
                        onEnd = {
                            editText.hint = " "
                        }
                    )
                    interpolator = InputBarInterpolator()
                    playTogether(scaleX, scaleY)
                }.also {
                    it.start()
                }
            }
            // Set right away, so during the animation the hint is empty until onEnd replaces it.
            editText.hint = ""
            editText.maxLines = 4
        } else {
            container.visibility = View.GONE
            setMargins(false, isAnim)
            // The collapsed state uses one line cut at the end, and the cast requires editText to
            // be an EditText.
            editText.maxLines = 1
            (editText as EditText).ellipsize = TextUtils.TruncateAt.END
        }
    }
}
