/*
 * Tracks a bottom sheet's state and slide offset and forwards them to a state listener and an
 * offset callback. The sheet is held weakly, and the content height is captured on the first
 * slide. States from onStateChanged are remapped before being passed on. onSettle passes its state
 * through unchanged and may first play a 160 ms animation from 1 to 0.
 */
package app.ui

import Y.ALAdapterS20S0100000_33_I1
import Y.AUListenerS265S0100000_33_I1
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.tux.sheet.sheet.TuxSheet
import java.lang.ref.WeakReference
import kotlin.math.abs

class SheetAnimationController : SheetListener {
    @JvmField
    var sheetRef: WeakReference<TuxSheet> = WeakReference(null)
    override val sheet: TuxSheet? get() = sheetRef.get()
    @JvmField
    var stateListener: SheetStateListener? = null
    @JvmField
    var offsetListener: OffsetCallback? = null
    /**
     * Zero means not yet measured; onSlide fills it from the sheet view's measured height.
     */
    @JvmField
    var contentHeight: Int = 0
    /**
     * Last state sent to the listener: mapped by onStateChanged, or raw from onSettle.
     */
    @JvmField
    var currentState: Int = 1
    @JvmField
    var isFullscreenTarget: Boolean = false

    @JvmField
    val durationFlag = LazyInitConfig.lazyEnabled
    @JvmField
    val durationLazy: Lazy<Long>? = if (durationFlag < 0) lazy { 160L } else null
    @JvmField
    var durationCache: Long? = null
    /**
     * Both paths yield 160 ms, computed once and reused.
     */
    val stableDuration: Long get() = if (durationFlag < 0) durationLazy?.value ?: 160L else durationCache ?: 160L.also { durationCache = it }

    override fun setSheet(sheet: TuxSheet?) {
        sheetRef = WeakReference(sheet)
    }

    override fun setListeners(dm: SheetStateListener?, eo: OffsetCallback?) {
        stateListener = dm
        offsetListener = eo
    }

    override fun onBackPress(): Boolean = false

    override fun observeLayout(view: View, isInSupplierMode: Boolean) {
        ViewUtils.addLayoutListener(view.viewTreeObserver, ViewTreeLayoutListener(this, view, isInSupplierMode))
    }

    override fun onStateChanged(sheet: TuxSheet, newState: Int) {
        // Set before the mapping, so state 2 still records the fullscreen target even though it is
        // not forwarded.
        isFullscreenTarget = newState == 2
        // Maps 1 to 2, 3 and 4 to 0, and 5 to 1; any other state returns without notifying the
        // listener.
        val target = when (newState) {
            1 -> 2
            3,
            4 -> 0
            5 -> 1
            else -> return
        }
        stateListener?.onStateChange(currentState, target)
        currentState = target
    }

    override fun onSlide(sheet: TuxSheet, progress: Float) {
        if (contentHeight == 0) {
            // If the sheet has no view yet, the slide is ignored and measurement is retried on the
            // next call.
            val h = sheet.view?.measuredHeight ?: return
            contentHeight = h
        }
        val raw = contentHeight * progress
        // Skips infinite or NaN products, for which this comparison is false.
        if (abs(raw) <= Float.MAX_VALUE) {
            // For a height of 800 and progress -0.25, the raw value is -200, and the offset passed
            // on is 800 plus that value converted by DimenUtils.toPx.
            val offsetDp = contentHeight + DimenUtils.toPx(raw)
            offsetListener?.onOffset(offsetDp, contentHeight)
        }
    }

    override fun onSettle(newState: Int) {
        // The animation runs only when settling into state 4 from mapped state 0 with no
        // fullscreen target recorded.
        if (newState == 4 && currentState == 0 && !isFullscreenTarget) {
            val animator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                duration = stableDuration
                interpolator = InterpolatorFactory.interpolator()
                addUpdateListener(AUListenerS265S0100000_33_I1(this@SheetAnimationController, 27))
                addListener(ALAdapterS20S0100000_33_I1(this@SheetAnimationController, 14))
            }
            animator.start()
        }
        stateListener?.onStateChange(currentState, newState)
        currentState = newState
    }
}
