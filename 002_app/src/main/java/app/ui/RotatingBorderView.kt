/*
 * Frame that spins an oversized avatar child in a slow endless rotation and fills the child with
 * the generating gradient. The decision to spin is made only in updateAnimation. Every lifecycle
 * and visibility hook calls it after changing one of its inputs: the active flag, attachment,
 * shown state, or the paused flag fed by a window visibility observer. autoPlay matters only on
 * attach, where it can switch active on.
 */
package app.ui

import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

class RotatingBorderView(context: Context) : FrameLayout(context), ActiveStateHolder {
    @JvmField
    val avatarView: AvatarView = AvatarView(context)
    @JvmField
    var animator: ObjectAnimator? = null
    @JvmField
    var active: Boolean = false
    @JvmField
    var autoPlay: Boolean = false
    @JvmField
    var paused: Boolean = false
    /**
     * Held in a field so the same instance is passed to register and unregister.
     */
    @JvmField
    val visibilityListener: (Boolean) -> Unit = { visible ->
        paused = !visible
        updateAnimation()
    }

    init {
        // A value of 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the avatar from
        // accessibility services.
        avatarView.importantForAccessibility = 2
        setWillNotDraw(true)
        // Clipping is off so the child, which onMeasure makes larger than the frame, is not cut to
        // the frame's bounds.
        clipChildren = false
        clipToPadding = false
        addView(avatarView, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER))
    }

    fun updateAnimation() {
        if (active && isAttachedToWindow && isShown && !paused) {
            // A running animator is left alone, so repeated calls do not restart the spin.
            if (animator == null || !animator!!.isRunning) {
                // Starting from the current angle lets a cancelled spin resume where it stopped
                // instead of jumping back.
                val startAngle = avatarView.rotation
                animator = ObjectAnimator.ofFloat(
                    avatarView,
                    View.ROTATION,
                    *floatArrayOf(startAngle, startAngle + 360f)
                ).apply {
                    setDuration(10000L)
                    interpolator = LinearInterpolator()
                    repeatCount = -1
                    ViewUtils2.startAnimator(this)
                }
            }
        } else {
            // When any condition fails, the animator is stopped and dropped, and the next
            // qualifying call builds a new one.
            animator?.cancel()
            animator = null
        }
    }

    fun getAutoPlay(): Boolean = autoPlay
    override fun getView(): View = this

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WindowVisibilityRegistry.registerObserver(context, visibilityListener)
        if (getAutoPlay()) {
            active = true
        }
        // Before the first layout pass, onLayout applies the gradient instead.
        if (isLaidOut) {
            GeneratingGradientHelper.applyGeneratingGradient(avatarView)
        }
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        WindowVisibilityRegistry.unregisterObserver(context, visibilityListener)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isAttachedToWindow) {
            GeneratingGradientHelper.applyGeneratingGradient(avatarView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight
        if (w > 0 && h > 0) {
            // The child's side is 1.2 times the frame's diagonal, so it still covers the frame at
            // any angle. For a 100×100 frame, the diagonal is 141.42, and 141.42 × 1.2 = 169.7,
            // truncated to 169.
            var diagonal = (Math.hypot(w.toDouble(), h.toDouble()).toFloat() * 1.2f).toInt()
            if (diagonal < 1) diagonal = 1
            val lp = avatarView.layoutParams as FrameLayout.LayoutParams
            lp.width = diagonal
            lp.height = diagonal
            lp.gravity = Gravity.CENTER
            val spec = View.MeasureSpec.makeMeasureSpec(diagonal, View.MeasureSpec.EXACTLY)
            avatarView.measure(spec, spec)
        }
    }

    override fun onVisibilityChanged(view: View, appVisibility: Int) {
        super.onVisibilityChanged(view, appVisibility)
        updateAnimation()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        updateAnimation()
    }

    override fun setActive(z: Boolean) {
        active = z
        updateAnimation()
    }

    override fun setAutoPlay(z: Boolean) {
        autoPlay = z
    }
}
