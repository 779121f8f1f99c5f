/*
 * Tracks a swipe-to-dismiss sheet through SETTLED and DRAGGING states and holds the sheet,
 * overlay, activity and background view only through weak references. onDrag moves, offsets and
 * rounds the sheet and strips the background view's drawable. animateBack, settleIfDragging and
 * reset put the sheet back, and restoreBackground reinstates the saved drawable. An upward swipe
 * calls onSwipeDismiss, while notifyDismissed runs onDismissed at most once per instance because
 * reset never clears dismissInvoked.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.math.abs
import online.lihon.tiktok.R

class SwipeDismissController(
    val onSwipeDismiss: () -> Unit,
    val onDismissed: () -> Unit,
) {

    var sheetRef: WeakReference<SwipeSheetView>? = null
    var overlayRef: WeakReference<View>? = null
    var activityRef: WeakReference<Activity>? = null
    var backgroundRef: WeakReference<View>? = null
    /**
     * Copy saved by captureBackground and put back by restoreBackground.
     */
    var originalBackground: Drawable? = null
    /**
     * True while the background view's drawable is removed; it stops clearBackground and
     * restoreBackground from repeating.
     */
    var backgroundReplaced = false
    /**
     * Edge offset in px from the last drag, used as the start value of animateBack's second
     * animator.
     */
    var savedOffset = 0f
    var runningAnimator: Animator? = null
    var dismissInvoked = false
    var state = SheetState4.SETTLED

    fun settleIfDragging() {
        // animateBack also sets DRAGGING, so this path can cancel a running return animation.
        if (state != SheetState4.DRAGGING) return

        // Cancelling an Animator also fires its end listener, which restores the background before
        // the steps below run.
        runningAnimator?.cancel()
        runningAnimator = null

        sheetRef?.get()?.let { sheet ->
            ViewAnimations.cancel(sheet)
            sheet.translationY = 0f
            sheet.setEdgeOffsets(DpValue.of(0f), DpValue.of(0f))
            ViewCorners.setRadius(sheet, 0f)
        }

        overlayRef?.get()?.let { ViewAlphaUtils.setAlpha(it, 0.5f) }

        savedOffset = 0f
        state = SheetState4.SETTLED
        restoreBackground()
    }

    fun captureBackground(view: View?) {
        view ?: return

        // A view without a drawable first gets the theme colour, or -1 when that colour is
        // unresolved, so there is always a drawable to save.
        if (view.background == null) {
            val fallback = ThemeColors.resolve(R.attr.a04, view.context) ?: -1
            view.setBackgroundColor(fallback)
        }

        // Prefers a fresh mutable copy from the constant state and otherwise mutates the drawable
        // itself.
        val currentBackground = view.background?.let { drawable ->
            drawable.constantState?.newDrawable(view.resources)?.mutate() ?: drawable.mutate()
        }

        originalBackground = currentBackground
        backgroundReplaced = false
    }

    fun reset() {
        runningAnimator?.cancel()
        runningAnimator = null

        // Runs before backgroundRef is cleared, because restoring needs that reference to reach
        // the view.
        restoreBackground()

        sheetRef = null
        overlayRef = null
        activityRef = null
        backgroundRef = null
        originalBackground = null
        state = SheetState4.SETTLED
        savedOffset = 0f
    }

    fun onDrag(offset: Int) {
        // Ignored in any state other than SETTLED or DRAGGING.
        if (state != SheetState4.SETTLED && state != SheetState4.DRAGGING) return

        val sheet = sheetRef?.get() ?: return
        val height = sheetHeight(sheet)
        // A zero height would make the progress division below meaningless.
        if (height <= 0) return

        state = SheetState4.DRAGGING
        clearBackground()

        // For height 1000 and offset 500, progress is 0.5, so translationY is 500 / 1.4 ≈ 357;
        // scaleDrop reaches its cap of 20 once progress is 0.25 or more.
        val progress = abs(offset).toFloat() / height
        val criticalProgress = RangeUtils.clamp(progress, 0f, 1f)

        ViewAnimations.cancel(sheet)
        // The sheet follows the finger with growing resistance.
        sheet.translationY = offset / (0.8f * criticalProgress + 1f)

        val scaleDrop = RangeUtils.clamp(criticalProgress / 0.25f, 0f, 1f) * 20f

        // Only the dragged side gets the offset: positive offsets fill the first argument and
        // negative ones the second.
        sheet.setEdgeOffsets(
            DpValue.of(if (offset > 0) scaleDrop else 0f),
            DpValue.of(if (offset < 0) scaleDrop else 0f)
        )

        savedOffset = PxConverter.toPx(DpValue.of(scaleDrop))
        // The corner radius grows linearly up to 12 dp at full progress.
        ViewCorners.setRadius(sheet, PxConverter.toPx(DpValue.of(12f)) * criticalProgress)
        overlayRef?.get()?.let { ViewAlphaUtils.setAlpha(it, 0.5f) }
    }

    fun onSwipe(direction: SwipeDirection4) {
        if (direction != SwipeDirection4.SWIPE_UP) return

        // Any exception from the callback is swallowed by runCatching.
        runCatching {
            onSwipeDismiss()
        }
    }

    fun notifyDismissed() {
        if (dismissInvoked) return

        dismissInvoked = true

        runCatching {
            onDismissed()
        }
    }

    fun animateBack(sheet: SwipeSheetView) {
        // The direction and savedOffset are captured once, when the animation starts.
        val offset = sheet.translationY
        val isDown = offset > 0f
        val scaleOffset = savedOffset

        val animatorSet = AnimatorSet().apply {
            playTogether(
                listOf(
                    ValueAnimator.ofFloat(offset, 0f).apply {
                        // Both animators run together for 300 ms.
                        duration = 300L
                        interpolator = InterpolatorFactory.standard()
                        addUpdateListener { sheet.translationY = it.animatedValue as Float }
                    },
                    ValueAnimator.ofFloat(scaleOffset, 0f).apply {
                        duration = 300L
                        interpolator = InterpolatorFactory.standard()
                        addUpdateListener(DragOffsetUpdateListener(sheet, isDown, scaleOffset))
                    }
                )
            )
            addListener(object : AnimatorListenerAdapter() {
                // Also runs when the set is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    runningAnimator = null
                    savedOffset = 0f
                    state = SheetState4.SETTLED
                    restoreBackground()
                }
            })
        }

        runningAnimator = animatorSet
        // Marking the return as DRAGGING lets settleIfDragging cancel it.
        state = SheetState4.DRAGGING
        animatorSet.start()
    }

    fun sheetHeight(sheet: SwipeSheetView): Int {
        val decor = activityRef?.get()?.window?.decorView
        // Uses the decor view's height when it is a ViewGroup taller than zero, and otherwise the
        // sheet's own height.
        return decor?.height?.takeIf { decor is ViewGroup && decor.height > 0 } ?: sheet.height
    }

    fun clearBackground() {
        val background = backgroundRef?.get() ?: return
        // Skipped once the drawable is removed, so later drag steps do not capture the
        // already-cleared background.
        if (backgroundReplaced) return

        if (originalBackground == null) {
            captureBackground(background)
        }

        background.background = null
        backgroundReplaced = true
    }

    fun restoreBackground() {
        // Does nothing unless clearBackground removed the drawable.
        if (!backgroundReplaced) return

        backgroundRef?.get()?.background = originalBackground
        backgroundReplaced = false
    }
}
