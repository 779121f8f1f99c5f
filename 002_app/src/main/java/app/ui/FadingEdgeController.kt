/*
 * Sizes and shades two gradient overlays, topView and bottomView, across a band worked out from
 * where the provided views sit inside a FrameLayout, and fades the pair in or out. A layout-change
 * listener reruns updateLayout. updateLayout measures offsets, derives the fraction where the band
 * splits, rebuilds backgrounds when that fraction moves, and resizes both views. setVisible
 * animates the alpha of both views together. Backgrounds are built only once lastAlpha holds a
 * value.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.Interpolator
import android.widget.FrameLayout

class FadingEdgeController(
    val layout: FrameLayout,
    val topView: View,
    val bottomView: View,
    val topViewsProvider: () -> List<View>,
    val bottomViewsProvider: () -> List<View>,
    val anchorProvider: () -> View?
) {

    /**
     * This is the share of the band given to topView's gradient. updateLayout keeps it between 0
     * and 1.
     */
    var fadeFraction = 0f
    var fadeAnimator: ValueAnimator? = null
    /**
     * This is the alpha base passed to the gradient builder. While it is null, updateBackgrounds
     * does nothing.
     */
    var lastAlpha: Int? = null
    /**
     * It stays null until the first setVisible call, so that first call always animates.
     */
    var visible: Boolean? = null

    val offset = 12.dp.toPx()

    val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateLayout()
    }

    init {
        layout.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * The top gradient samples positions 0 to fadeFraction and the bottom one samples fadeFraction
     * to 1, so the stacked views read as one continuous gradient.
     */
    fun updateBackgrounds() {
        val alphaBase = lastAlpha ?: return
        topView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientUtils.buildGradientColors(0f, fadeFraction, alphaBase)
        )
        bottomView.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            GradientUtils.buildGradientColors(fadeFraction, 1f, alphaBase)
        )
    }

    /**
     * A repeat call with the current value is ignored. The fade starts from topView's current
     * alpha if it is visible, so a reversed fade resumes midway; otherwise it starts from 0.
     * End-of-animation handling goes to PanelAnimatorListener along with the target value.
     */
    fun setVisible(value: Boolean) {
        if (visible == value) return
        visible = value
        fadeAnimator?.cancel()

        val isTopVisible = topView.visibility == View.VISIBLE
        val startAlpha = if (isTopVisible) topView.alpha else 0f
        val endAlpha = if (value) 1f else 0f

        if (value) {
            ViewHooks.setAlpha(topView, startAlpha)
            ViewHooks.setAlpha(bottomView, startAlpha)
            ViewHooks.setVisibility(View.VISIBLE, topView)
            ViewHooks.setVisibility(View.VISIBLE, bottomView)
        }

        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha).apply {
            duration = 250L
            interpolator = if (value) {
                GradientUtils.fadeInInterpolator.value as Interpolator
            } else {
                GradientUtils.fadeOutInterpolator.value as Interpolator
            }
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                topView.alpha = progress
                bottomView.alpha = progress
            }
            addListener(PanelAnimatorListener(this@FadingEdgeController, value))
        }

        animator.start()
        fadeAnimator = animator
    }

    /**
     * Everything here is a pixel offset from the layout's top. Example: with bottomEdge 364,
     * topEdge 600 and expandedHeight 1000, innerTop is 600 and the fraction is 236/636 ≈ 0.37, so
     * topView spans 364–600 and bottomView spans 600–1000.
     */
    fun updateLayout() {
        val availableHeight = layout.height
        // Nothing is sized while the layout has no height, or when no top view is shown with an
        // offset that can be resolved.
        if (availableHeight <= 0) {
            return
        }

        val topOffsets = collectVisibleOffsets(topViewsProvider())
        if (topOffsets.isEmpty()) {
            return
        }

        val topEdge = topOffsets.firstElement()

        var expandedHeight = availableHeight
        // An anchor taller than the bottom inset from getInsets(2) caps the band's lower end at
        // the anchor's own offset, clamped into the layout.
        anchorProvider()?.let { anchor ->
            val bottomInset = WindowInsetsHelper.getRootWindowInsets(layout)?.getInsets(2)?.bottom ?: 0
            if (anchor.height > bottomInset) {
                GradientUtils.computeOffset(anchor, layout)?.let { anchorOffset ->
                    expandedHeight = anchorOffset.clamp(0, availableHeight)
                }
            }
        }

        val bottomEdgeRaw = topOffsets.concat(collectVisibleOffsets(bottomViewsProvider())).firstElement() - offset
        val bottomEdge = bottomEdgeRaw.clamp(0, expandedHeight)
        val innerTop = topEdge.clamp(bottomEdge, expandedHeight)

        // This is zero when the band is empty, and in that case the fraction falls back to 0
        // instead of dividing by zero.
        val denominator = expandedHeight - bottomEdge
        val newFraction = if (denominator > 0) {
            (innerTop - bottomEdge).toFloat() / denominator
        } else {
            0f
        }

        // Backgrounds are rebuilt only when the fraction changes, because each rebuild creates two
        // new drawables.
        if (newFraction != fadeFraction) {
            fadeFraction = newFraction
            updateBackgrounds()
        }

        resizeView(topView, availableHeight, bottomEdge, innerTop)
        resizeView(bottomView, availableHeight, innerTop, expandedHeight)
    }

    /**
     * Drops views with no height, views that aren't shown, and views whose parent chain never
     * reaches layout, since computeOffset returns null for those.
     */
    fun collectVisibleOffsets(views: List<View>): List<Int> {
        return views.filter { candidate ->
            candidate.height > 0 && candidate.isShown
        }.mapNotNull { GradientUtils.computeOffset(it, layout) }
    }

    companion object {
        @JvmStatic
        fun resizeView(view: View, availableHeight: Int, top: Int, bottom: Int) {
            (view.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                val height = (bottom - top).coerceAtLeast(0)
                // Placement is set through the bottom margin, measured from the layout's bottom:
                // for example, 1000 - 600 = 400.
                val bottomMargin = availableHeight - bottom
                // When height and margin already match, the params are not reapplied.
                if (params.height == height && params.bottomMargin == bottomMargin) {
                    return
                }
                params.height = height
                params.bottomMargin = bottomMargin
                ViewHooks.setLayoutParams(view, params)
            }
        }
    }
}
