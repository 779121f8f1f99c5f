/*
 * A Runnable that animates an integer from startValue down to 0 over 300 ms and records the
 * running animator on animationOwner. run wraps the work in a named trace section. Any throwable
 * the exception filter reports as ignorable is swallowed; all others are rethrown.
 */
package app.ui

import listeners.HideAnimatorListener
import listeners.HideEndListener
import listeners.HideUpdateListener
import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS417S0200000_21_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1

class ReactionHideTask(
    val animationOwner: AnimationHolder4,
    val startValue: Int,
    onStartCallback: AwS417S0200000_21_I1,
    val trackView: View,
    progressView: RecyclerView,
    onEndCallback: AwS532S0100000_29_I1,
) : Runnable {
    val onStartCallback: () -> Unit = onStartCallback
    val progressView: View = progressView
    val onEndCallback: () -> Unit = onEndCallback

    fun startHideAnimation() {
        val animator = animationOwner
        // All listeners are attached before start(), so the start event and the first update are
        // not missed.
        val valueAnimator = ValueAnimator.ofInt(
            startValue,
            0,
        ).apply {
            // This listener gets the start callback, both views, the owner and the range ends
            // startValue and 0.
            addListener(
                HideAnimatorListener(
                    onStartCallback,
                    trackView,
                    progressView,
                    animator,
                    startValue,
                    0,
                ),
            )
            addUpdateListener(
                HideUpdateListener(
                    trackView,
                    animator,
                    18,
                ),
            )
            addListener(
                HideEndListener(
                    onEndCallback,
                    25,
                ),
            )
            duration = 300L
            start()
        }
        // The animator is assigned after start(), so the owner's animator field refers to an
        // animation that is already running.
        animator.animator = valueAnimator
    }

    override fun run() {
        TraceLogger.beginSection("IMReactionAdapter@1443.hideDataV2Animation\$2")
        try {
            startHideAnimation()
        } catch (e: Throwable) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e
            }
        }
        TraceLogger.endSection("IMReactionAdapter@1443.hideDataV2Animation\$2")
    }
}
