/*
 * Controls a pull-to-refresh header above a WebView. Its views, page, margin and callbacks all
 * come from provider lambdas, so each call reads them afresh and skips any that are null. The
 * state field and the isHeaderVisible, isAnimatingOut and isRefreshing flags decide which path
 * hiding, refreshing and resetting take. hideWithCallback and hideAnimated fade the content out,
 * and setRefreshing keeps it shown with a 7500 ms delayed runnable. resetState returns the views
 * to a hidden, shifted, transparent baseline. Delayed runnables are posted on the header view, and
 * most paths remove pending ones before changing state.
 */
package app.ui

import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook

class PullRefreshController(
    val headerViewProvider: () -> FrameLayout?,
    val contentViewProvider: () -> LinearLayout?,
    val webViewProvider: () -> WebView?,
    val pageProvider: () -> AdContext4?,
    val enabledProvider: () -> Boolean,
    val topMarginProvider: () -> Int,
    val canPullProvider: () -> Boolean,
    val onHideCallback: () -> Unit,
    val canShowProvider: () -> Boolean,
    val onShowCallback: () -> Unit
) {
    @JvmField
    var state: PullState = PullState.DISABLED
    @JvmField
    var touchStartY: Float = 0f
    @JvmField
    var touchStartX: Float = 0f
    @JvmField
    var velocityTracker: VelocityTracker? = null
    @JvmField
    var isDragging: Boolean = false
    @JvmField
    var isHeaderVisible: Boolean = false
    @JvmField
    var isAnimatingOut: Boolean = false
    @JvmField
    var isCssSuppressed: Boolean = false
    @JvmField
    var isRefreshing: Boolean = false
    @JvmField
    var currentTopMargin: Int = 0

    val pullHeightPx = NumberUtils.toFloat(UnitConverter.dpToPx(24))
    val translationOffsetPx = NumberUtils.toFloat(UnitConverter.dpToPx(34))
    val maxPullPx = NumberUtils.toFloat(UnitConverter.dpToPx(100))
    val hiddenOffsetPx = NumberUtils.toFloat(UnitConverter.dpToPx(48))

    val hideRunnable = HideRunnable(this)
    val timeoutRunnable = HideAnimatedRunnable(this)
    val layoutRunnable = LayoutRunnable(this)

    /**
     * updateTopMargin runs before resetState so the header has its margin before being hidden.
     * Because currentTopMargin starts at 0, a provider that returns 0 leaves the layout params
     * untouched.
     */
    init {
        updateTopMargin()
        resetState()
    }

    /**
     * Cancels all three header runnables and switches to DISABLED. Then, if the header is visible
     * and not already fading, it slides the content up by translationOffsetPx while fading it to
     * alpha 0 over 300 ms, ending with FadeOutRunnable. Unlike hideAnimated, it leaves
     * isRefreshing unchanged.
     */
    fun hideWithCallback(offset: Int?) {
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, hideRunnable)
        }
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, timeoutRunnable)
        }
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, layoutRunnable)
        }
        state = PullState.DISABLED
        val content = contentViewProvider()
        if (content == null || !isHeaderVisible) {
            resetState()
            return
        }
        // A second call during the 300 ms fade returns here, so the animation does not restart and
        // onHideCallback is not invoked again.
        if (isAnimatingOut) return
        isAnimatingOut = true
        content.animate().cancel()
        content.animate()
            .translationY(-translationOffsetPx)
            .alpha(0f)
            .setDuration(300L)
            .setInterpolator(InterpolatorFactory.decelerateInterpolator())
            .withEndAction(FadeOutRunnable(this))
            .start()
        // onHideCallback runs only for a non-null offset and only once the fade has started,
        // because every early return above skips it.
        if (offset != null) {
            offset.toInt()
            onHideCallback()
        }
    }

    /**
     * Runs the same fade-out as hideWithCallback, but it also clears isRefreshing, leaves
     * layoutRunnable pending and ends with FadeInRunnable. setRefreshing(false) calls it when the
     * header is visible.
     */
    fun hideAnimated() {
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, hideRunnable)
        }
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, timeoutRunnable)
        }
        isRefreshing = false
        state = PullState.DISABLED
        val content = contentViewProvider()
        if (content == null || !isHeaderVisible) {
            resetState()
            return
        }
        if (isAnimatingOut) return
        isAnimatingOut = true
        content.animate().cancel()
        content.animate()
            .translationY(-translationOffsetPx)
            .alpha(0f)
            .setDuration(300L)
            .setInterpolator(InterpolatorFactory.decelerateInterpolator())
            .withEndAction(FadeInRunnable(this))
            .start()
    }

    /**
     * Does nothing unless both the WebView and the page exist. Otherwise it marks the probe not
     * ready, then setCssSuppressed(false) clears suppression and marks the probe ready again, so
     * the probe ends up ready.
     */
    fun disableCss() {
        webViewProvider() ?: return
        val page = pageProvider() ?: return
        page.setPullRefreshCssProbeReady(false)
        setCssSuppressed(false)
    }

    /**
     * While refreshing, forces the header visible with the content at full alpha in ENABLED.
     * Otherwise it drops drag tracking, hides the header and puts the content at
     * -translationOffsetPx and alpha 0, which is the same end state the fade-outs reach.
     */
    fun resetState() {
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, hideRunnable)
        }
        headerViewProvider()?.let { header ->
            HandlerHook.viewRemoveCallbacks(header, layoutRunnable)
        }
        // This branch keeps velocityTracker and the content translation as they are, and returns
        // before the non-refreshing reset.
        if (isRefreshing) {
            headerViewProvider()?.let { header ->
                ViewUtils.setVisibility(View.VISIBLE, header)
            }
            isHeaderVisible = true
            isAnimatingOut = false
            contentViewProvider()?.let { content ->
                ViewUtils.setAlpha(content, 1.0f)
            }
            state = PullState.ENABLED
            return
        }
        isDragging = false
        // The tracker is nulled right after recycle so it is never used again.
        velocityTracker?.recycle()
        velocityTracker = null
        state = PullState.DISABLED
        isHeaderVisible = false
        isAnimatingOut = false
        headerViewProvider()?.let { header ->
            ViewUtils.setVisibility(View.GONE, header)
        }
        contentViewProvider()?.let { content ->
            content.animate()?.cancel()
        }
        contentViewProvider()?.let { content ->
            ViewUtils.setTranslationY(content, -translationOffsetPx)
        }
        contentViewProvider()?.let { content ->
            ViewUtils.setAlpha(content, 0.0f)
        }
    }

    /**
     * The probe is marked ready on every call. Suppressing also runs resetState, which still keeps
     * the header shown if a refresh is active.
     */
    fun setCssSuppressed(suppressed: Boolean) {
        isCssSuppressed = suppressed
        pageProvider()?.setPullRefreshCssSuppressed(suppressed)
        pageProvider()?.setPullRefreshCssProbeReady(true)
        if (suppressed) {
            resetState()
        }
    }

    /**
     * Starting a refresh only shows the header if a pull had already made it visible. Otherwise it
     * just records isRefreshing, so a later resetState keeps the header shown.
     */
    fun setRefreshing(active: Boolean) {
        if (active) {
            if (isHeaderVisible) {
                isRefreshing = true
                isHeaderVisible = true
                state = PullState.ENABLED
                isAnimatingOut = false
                headerViewProvider()?.let { header ->
                    ViewUtils.setVisibility(View.VISIBLE, header)
                }
                contentViewProvider()?.let { content ->
                    content.animate()?.cancel()
                }
                contentViewProvider()?.let { content ->
                    ViewUtils.setAlpha(content, 1.0f)
                }
                headerViewProvider()?.let { header ->
                    HandlerHook.viewRemoveCallbacks(header, timeoutRunnable)
                }
                // Removing the runnable before posting it again keeps just one pending, and it
                // fires 7500 ms after the latest refresh start.
                headerViewProvider()?.let { header ->
                    HandlerHook.viewPostDelay(header, timeoutRunnable, 7500L)
                }
            } else {
                isRefreshing = true
                return
            }
        } else {
            // isRefreshing is cleared first so that resetState takes its non-refreshing path. A
            // fade-out already in progress is left to finish.
            isRefreshing = false
            if (isAnimatingOut) return
            if (isHeaderVisible) {
                hideAnimated()
            } else {
                resetState()
            }
        }
    }

    /**
     * Skips the update when the margin is unchanged. For example, a provider returning 24 twice
     * updates the params only on the first call. currentTopMargin is stored even when the header
     * or its MarginLayoutParams is missing, so that margin is not applied on a later call.
     */
    fun updateTopMargin() {
        val margin = topMarginProvider()
        if (currentTopMargin == margin) return
        currentTopMargin = margin
        val params = headerViewProvider()?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        headerViewProvider()?.let { header ->
            ViewUtils.applyMargins(header, params)
        }
    }
}
