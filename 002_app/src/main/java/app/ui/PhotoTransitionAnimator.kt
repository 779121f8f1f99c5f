/*
 * Drives an enter and exit transition in which a progress value from 0 to 1, animated over 300 ms,
 * shifts targetView sideways and, when scaling is on, shrinks it about its center while the anchor
 * view moves by slideDistance. animateIn saves the original outline settings of the target and of
 * the editor preview view, installs clip outline providers, and animates progress from 0 to 1.
 * animateOut animates from the current progress back to 0, then calls reset to restore
 * translation, scale and the saved outlines. release runs once, also on detach, and afterwards
 * both animate calls do nothing.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator

class PhotoTransitionAnimator(
    val anchorView: View,
    val holder: EditorHolder,
    val targetView: View?,
    val targetWidth: Int,
    val targetHeight: Int,
    val padding: Int,
) {
    val lazyMode: Int = LazyConfig.mode
    val useScale = isScaleEnabled()
    var cachedOffset: Float? = null
    var cachedOffsetAlt: Float? = null
    /**
     * Holds the last applied value, so animateOut starts from wherever an enter animation stopped.
     */
    var progress = 0f
    var animator: ValueAnimator? = null
    var released = false
    var outlineApplied = false
    var savedOutlineProvider: ViewOutlineProvider? = null
    var savedClipToOutline = false
    var savedTargetOutlineProvider: ViewOutlineProvider? = null
    var savedTargetClipToOutline = false

    // Only created when the lazy mode is active; otherwise the offset is cached in cachedOffset.
    val offsetHolder: Lazy<Float>? = if (lazyMode < 0) {
        lazy { ((targetHeight - targetWidth * 4 / 3) / 2 - padding).toFloat() }
    } else {
        null
    }

    /**
     * Detaching the anchor view releases the animator, so a view leaving the window does not keep
     * a transformed or clipped target.
     */
    val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            release()
        }
    }

    init {
        anchorView.addOnAttachStateChangeListener(attachListener)
    }

    /**
     * Listeners are removed before cancel because cancelling an Animator still fires
     * onAnimationEnd, which would run the pending onEnd callback.
     */
    fun release() {
        if (released) return
        released = true
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        reset()
        anchorView.removeOnAttachStateChangeListener(attachListener)
    }

    /**
     * Saved outline settings are restored only if animateIn installed the clip providers, and they
     * are then cleared so a later animateIn saves fresh values.
     */
    fun reset() {
        targetView?.let {
            ViewUtils.setTranslationX(it, 0f)
            if (useScale) {
                ViewUtils.setScaleX(it, 1f)
                ViewUtils.setScaleY(it, 1f)
            }
        }
        if (outlineApplied) {
            targetView?.let {
                it.outlineProvider = savedOutlineProvider
                it.clipToOutline = savedClipToOutline
            }
            val previewView = holder.editor.previewView
            previewView?.let {
                it.outlineProvider = savedTargetOutlineProvider
                it.clipToOutline = savedTargetClipToOutline
            }
            savedOutlineProvider = null
            savedTargetOutlineProvider = null
            outlineApplied = false
        }
        progress = 0f
    }

    fun applyProgress(value: Float) {
        progress = value
        // The shift grows linearly with progress. For example, width 1080, height 1920 and padding
        // 100 give a crop offset of 140, so progress 0.5 translates the target by -70.
        val offset = -value * getCropOffsetAlt()
        if (useScale) {
            // Scale falls linearly from 1 at progress 0. Outlines are invalidated on every frame
            // so the clip providers are queried again for the new size.
            val scale = 1f - value * 0.123076975f
            targetView?.let {
                it.pivotX = it.width / 2f
                it.pivotY = it.height / 2f
                ViewUtils.setTranslationX(it, offset)
                ViewUtils.setScaleX(it, scale)
                ViewUtils.setScaleY(it, scale)
                it.invalidateOutline()
            }
            holder.editor.previewView?.invalidateOutline()
        } else {
            targetView?.let {
                // Without scaling the pivot is reset to the origin and only translation changes.
                it.pivotX = 0f
                it.pivotY = 0f
                ViewUtils.setTranslationX(it, offset)
            }
        }
    }

    fun animateIn(onStart: () -> Unit, onEnd: () -> Unit) {
        if (released) return
        onStart()
        // The outlineApplied guard keeps a repeated animateIn from saving the clip providers
        // themselves as the originals.
        if (useScale && !outlineApplied) {
            targetView?.let {
                savedOutlineProvider = it.outlineProvider
                savedClipToOutline = it.clipToOutline
                it.outlineProvider = ClipOutlineProvider(this, it)
                it.clipToOutline = true
            }
            val previewView = holder.editor.previewView
            previewView?.let {
                savedTargetOutlineProvider = it.outlineProvider
                savedTargetClipToOutline = it.clipToOutline
                it.outlineProvider = ClipOutlineProvider(this, it)
                it.clipToOutline = true
            }
            outlineApplied = true
        }
        // Snaps to the start state before the animation's first frame.
        applyProgress(0f)
        animateTo(0f, 1f) { onEnd() }
        animateTranslation(anchorView, 0L, slideDistance.toFloat(), 0f, getDefaultInterpolator(), null)
    }

    fun animateOut(onStart: () -> Unit, onEnd: () -> Unit) {
        if (released) return
        onStart()
        animateTo(progress, 0f) {
            reset()
            onEnd()
        }
        animateTranslation(anchorView, 0L, 0f, slideDistance.toFloat(), getDefaultInterpolator(), null)
    }

    fun animateTo(start: Float, end: Float, onEnd: () -> Unit) {
        // The previous animator keeps its listener, so cancelling it here still runs that
        // animation's onEnd callback.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(start, end).apply {
            this.duration = 300L
            this.interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { applyProgress(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
        }
        animator?.start()
    }

    /**
     * Uses integer math: with width 1080, 1080 * 4 / 3 = 1440; with height 1920, (1920 - 1440) / 2
     * = 240; minus padding 100 gives 140. The result is computed once and cached.
     */
    private fun getCropOffsetAlt(): Float {
        if (lazyMode < 0) {
            return offsetHolder!!.value
        }
        return cachedOffset ?: run {
            val scaledWidth = targetWidth * 4 / 3
            val heightOffset = (targetHeight - scaledWidth) / 2 - padding
            heightOffset.toFloat().also { cachedOffset = it }
        }
    }

    companion object {
        /**
         * Shared by all instances and evaluated once when the companion object is initialized.
         */
        val slideDistance: Int = px(dp(184))
    }
}
