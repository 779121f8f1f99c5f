/*
 * Slides a view up and fades it as content scrolls, then brings it back. onScrolled stores the
 * clamped scroll offset and calls updateOffset, which combines it with contentOffset and
 * hiddenDistance into a hidden fraction of the view's height. setProgress turns that fraction into
 * translationY and alpha. setEnabled cancels any animation, zeroes the offsets and forces the view
 * fully shown.
 */
package app.ui

import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3NavHideOnScrollConfig

class NavHideOnScrollHelper(@JvmField val view: View, @JvmField val config: FriendsV3NavHideOnScrollConfig) {

    companion object {
        private const val NO_OFFSET = 0
    }

    @JvmField
    val density = view.resources.displayMetrics.density
    /**
     * 44 dp in pixels, used whenever the view reports no positive height.
     */
    @JvmField
    val defaultHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        44.0f,
        view.resources.displayMetrics
    )

    @JvmField
    var enabled = true
    @JvmField
    var progress = 1f
    @JvmField
    var targetOffset = 0
    @JvmField
    var contentOffset = 0
    @JvmField
    var pendingOffset = 0
    @JvmField
    var lastOffset = 0
    @JvmField
    var isTouchActive = false
    @JvmField
    var lastTimestamp = 0L
    @JvmField
    var translateAnimator: ValueAnimator? = null
    @JvmField
    var scrollListener: Function<*>? = null
    @JvmField
    var animationListener: Function<*>? = null
    @JvmField
    var cachedHeight = 0
    /**
     * Part of the offset already absorbed without hiding the view, subtracted before the hidden
     * amount is computed.
     */
    @JvmField
    var hiddenDistance = 0f

    fun onScrolled(dy: Int) {
        val height = resolveHeight()
        // The negated dy is clamped into 0..DimenUtils.toPx(height), so it can never go below
        // zero.
        val offset = MathUtils2.clamp(-dy, NO_OFFSET, DimenUtils.toPx(height))
        targetOffset = offset
        lastOffset = dy
        updateOffset()
    }

    fun setEnabled(newEnabled: Boolean) {
        if (enabled != newEnabled) {
            enabled = newEnabled
            cancelAnimation()
            contentOffset = NO_OFFSET
            targetOffset = NO_OFFSET
            lastOffset = NO_OFFSET
            hiddenDistance = 0f
            isTouchActive = false
            lastTimestamp = 0L
            pendingOffset = NO_OFFSET
            setProgress(1f, true)
        }
    }

    fun updateOffset() {
        val height = resolveHeight()
        if (height <= 0f) {
            return
        }
        val offset = (targetOffset + contentOffset).toFloat()
        // With no touch active, the absorbed distance is dropped once the offset falls to zero or
        // exceeds it by a full height.
        if (hiddenDistance > 0f && !isTouchActive && (offset <= 0f || offset - hiddenDistance >= height)) {
            hiddenDistance = 0f
        }
        var hiddenOffset = MathUtils2.clamp(offset - hiddenDistance, 0f, height)
        if (isTouchActive) {
            // While touching, the view may not hide further than it already is
            val minHidden = (1f - progress) * height
            if (hiddenOffset > minHidden) {
                // Example: height 100, progress 1, offset 30 while touching: minHidden is 0, so
                // hiddenDistance becomes 30 and the view stays shown.
                val candidate = offset - minHidden
                hiddenDistance = if (candidate >= 0f) candidate else 0f
                hiddenOffset = minHidden
            }
        }
        // The absorbed distance never exceeds the current offset and never goes negative.
        if (hiddenOffset <= 0f && hiddenDistance > offset) {
            hiddenDistance = if (offset >= 0f) offset else 0f
        }
        // Example: height 100, offset 30, no absorbed distance: hiddenOffset 30 gives progress
        // 0.7.
        setProgress(1f - (hiddenOffset / height), false)
    }

    fun cancelAnimation() {
        translateAnimator?.cancel()
        translateAnimator = null
    }

    // Uses the measured or laid-out height, falling back to 44dp
    fun resolveHeight(): Float {
        // The first positive height found is cached and returned from then on.
        if (cachedHeight > 0) {
            return cachedHeight.toFloat()
        }
        val height = if (view.height > 0) {
            view.height
        } else {
            // A non-positive layout height, such as a match-parent value, falls through to the 44
            // dp default.
            view.layoutParams?.height ?: return defaultHeight
        }
        if (height > 0) {
            cachedHeight = height
            return height.toFloat()
        }
        return defaultHeight
    }

    fun setProgress(newProgress: Float, force: Boolean) {
        val clamped = MathUtils2.clamp(newProgress, 0f, 1f)
        // An unchanged value is skipped unless forced, as setEnabled does to reapply the
        // transform.
        if (!force && clamped == progress) {
            return
        }
        progress = clamped
        val height = resolveHeight()
        // Example: progress 0.25 with height 100 moves the view up 75 px and sets alpha to 0.25.
        ViewUtils.setTranslationY(view, -(height * (1f - clamped)))
        ViewUtils.setAlpha(view, progress)
    }
}
