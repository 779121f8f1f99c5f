/*
 * Drives the show and hide transitions of a FadeReactionView's count view and, when hasAvatar is
 * true, its avatar view. Every state method (hide, fadeOut, showImmediately, fadeIn) first cancels
 * whatever is in host.stateAnimator. The animated ones then store their new animator there, so
 * each new transition replaces the one in progress. A separate field, host.animator, holds the
 * animation started by startShow, and it is cancelled and cleared when the view leaves the window.
 * This variant does not display counts.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState

internal class FadeReactionAnimator(private val host: FadeReactionView) : ReactionAnimator(host) {
    override fun startShow() {
        host.animator = ReactionAnimators.createAnimator(host.countView).apply { start() }
    }

    /**
     * Hides the views instantly, cancelling any running transition first so a fade cannot keep
     * changing them afterwards.
     */
    override fun hide() {
        host.stateAnimator?.cancel()
        ViewUtils.setVisibilityFirst(View.INVISIBLE, host.countView)
        if (host.hasAvatar) {
            ViewUtils.setVisibility(host.avatarView, View.INVISIBLE)
        }
    }

    /**
     * Fades the count view's alpha from 1 to 0 over 300 ms and then makes it invisible; hiding the
     * avatar is registered for both end and cancel.
     */
    override fun fadeOut() {
        host.stateAnimator?.cancel()
        val alpha = ValueAnimator.ofFloat(1f, 0f).apply {
            doOnEnd {
                ViewUtils.setVisibilityFirst(View.INVISIBLE, host.countView)
            }
            addUpdateListener {
                ViewUtils.setAlpha(host.countView, it.animatedValue as Float)
            }
            // The same cleanup runs whether the animation ends or is cancelled
            val hideAvatar = {
                if (host.hasAvatar) {
                    ViewUtils.setVisibility(host.avatarView, View.INVISIBLE)
                }
            }
            doOnEnd { hideAvatar() }
            doOnCancel { hideAvatar() }
            duration = 300
            start()
        }
        // The fade is stored after start() so that the next state call can cancel it.
        host.stateAnimator = alpha
    }

    /**
     * Applies the final fadeIn state without animation (visible, scale 1, alpha 1), after
     * cancelling any transition so it cannot overwrite these values later.
     */
    override fun showImmediately() {
        host.stateAnimator?.cancel()
        ViewUtils.setVisibilityFirst(View.VISIBLE, host.countView)
        ReactionViewHelper.resetScale(host.countView, 1f)
        ViewUtils.setAlpha(host.countView, 1f)
        if (host.hasAvatar) {
            ViewUtils.setVisibility(host.avatarView, View.VISIBLE)
        }
    }

    /**
     * Plays three animators together: count scale 0→1 with the overshoot interpolator, count alpha
     * 0→1 and avatar alpha 0→1 with deceleration; each one makes its view visible when it starts.
     */
    override fun fadeIn() {
        host.stateAnimator?.cancel()

        val scale = ValueAnimator.ofFloat(0f, 1f).apply {
            doOnStart {
                ViewUtils.setVisibilityFirst(View.VISIBLE, host.countView)
            }
            addUpdateListener {
                ReactionViewHelper.resetScale(host.countView, it.animatedValue as Float)
            }
            // The same reset runs whether the animation ends or is cancelled
            val restoreScale = {
                ReactionViewHelper.resetScale(host.countView, 1f)
            }
            doOnEnd { restoreScale() }
            doOnCancel { restoreScale() }
            interpolator = ReactionInterpolators.overshoot
        }
        val alpha = ObjectAnimator.ofFloat(host.countView, "alpha", 0f, 1f).apply {
            doOnStart {
                ViewUtils.setVisibilityFirst(View.VISIBLE, host.countView)
            }
            interpolator = ReactionInterpolators.decelerate
        }
        val avatarAlpha = ObjectAnimator.ofFloat(host.avatarView, "alpha", 0f, 1f).apply {
            doOnStart {
                ViewUtils.setVisibility(host.avatarView, View.VISIBLE)
            }
            interpolator = ReactionInterpolators.decelerate
        }
        host.stateAnimator = AnimatorSet().apply {
            playTogether(scale, alpha, avatarAlpha)
            // Setting the duration on the AnimatorSet gives all three children the same 300 ms.
            duration = 300
            start()
        }
    }

    /**
     * Counts are not rendered by this variant, so binding one does nothing.
     */
    override fun bindCount(count: MessageReactionsState.ReactionList.Count) = Unit

    /**
     * The startShow animation is cancelled and cleared before ViewUtils.detachView is called with
     * host.container.
     */
    override fun onViewDetachedFromWindow() {
        host.animator?.cancel()
        host.animator = null
        ViewUtils.detachView(null, host.container)
    }
}
