/*
 * Pull-to-refresh style hint that shows a 36dp loading view inside a 44dp band. Scroll offsets
 * forwarded through the view tree listener drive the spinner's progress and a haptic tick.
 * Expansion and hiding start or stop the animation. updateVisibility runs after every change and
 * shows the view while it is expanded or while the parent has scrolled less than the band height.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class ScrollHintView(context: Context, topMargin: Int) : FrameLayout(context), ScrollHintHost {
    val loadingView = LoadingView(context)
    private val vibrationHelper by LazyFactory.create { HapticHelper(context) }
    var lastScrollOffset: Int = 0
    var expanded: Boolean = false
    val scrollListener = ScrollChangedForwarder(this)

    /**
     * The band is 44dp. Both the visibility threshold and the progress cycle use this value.
     */
    override val actualHeight: Int
        get() = DimenUtils.roundToInt(DpConverter.dpToPx(44))

    init {
        clipChildren = false
        clipToPadding = false
        addView(
            loadingView,
            LayoutParams(DimenUtils.roundToInt(DpConverter.dpToPx(36)), DimenUtils.roundToInt(DpConverter.dpToPx(36)), Gravity.CENTER).also {
                it.topMargin = topMargin
            }
        )
        // Starts invisible and reports the change so that listeners see the first state.
        val currentVisibility = visibility
        visibility = INVISIBLE
        VisibilityAnimator.dispatchVisibilityChanged(currentVisibility, INVISIBLE, this)
    }

    /**
     * The listener is added here and removed on detach, so offsets are only followed while
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ViewUtils.addViewTreeListener(viewTreeObserver, scrollListener)
        updateVisibility()
    }

    override fun onDetachedFromWindow() {
        ViewUtils.removeViewTreeListener(viewTreeObserver, scrollListener)
        super.onDetachedFromWindow()
    }

    override fun onExpandedChanged(isExpanded: Boolean) {
        expanded = isExpanded
        if (isExpanded) {
            loadingView.startLoading()
        } else {
            loadingView.stopLoading()
        }
        updateVisibility()
    }

    /**
     * Unhiding restarts loading only when the view is expanded.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            loadingView.stopLoading()
        } else if (expanded) {
            loadingView.startLoading()
        }
        updateVisibility()
    }

    /**
     * Keeps the loading view's visibility in step with this view.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        ViewUtils.applyVisibility(loadingView, visibility)
    }

    fun updateVisibility() {
        // A parent that is not a View counts as not visible unless the view is expanded.
        val visible = expanded || ((parent as? View)?.let{it.scrollY < actualHeight} ?: false)
        val toVisibility = if(visible) VISIBLE else INVISIBLE
        if (visibility != toVisibility) {
            val currentVisibility = visibility
            visibility = toVisibility
            VisibilityAnimator.dispatchVisibilityChanged(currentVisibility, toVisibility, this)
        }
    }

    /**
     * While collapsed, progress is the fractional part of offset / 44dp and the odd-cycle flag
     * alternates. For example, with 44px per cycle, an offset of 110 gives v = 2.5, progress 0.5
     * and an even cycle, while −66 gives progress 0.5 and an odd cycle.
     */
    override fun onScrollOffsetChanged(offset: Int, smoothScroll: Boolean) {
        if (!expanded) {
            val v = offset.toFloat() / DpConverter.dpToPx(44)
            val rounded = v.toInt()
            loadingView.setProgress(abs(v - rounded), (rounded and 1) == 1)

            val tStart = min(offset, lastScrollOffset)
            val tEnd = max(offset, lastScrollOffset)

            val tDest = -DimenUtils.roundToInt(DpConverter.dpToPx(44))

            // The haptic fires once when a non-smooth scroll crosses −44dp between the last offset
            // and the current one.
            if (tDest in tStart..tEnd && !smoothScroll) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    vibrationHelper.performHaptic()
                } else {
                    HapticHelper(context).vibrate(85, 61)
                }
            }
        }
        // The last offset is recorded even while expanded, so the next crossing check starts from
        // the latest position.
        lastScrollOffset = offset
        updateVisibility()
    }
}
