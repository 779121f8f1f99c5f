/*
 * Drives the show and hide transitions of a ScaleReactionView by scaling its count view and, when
 * hasAvatar is true, its avatar view together. Each state method cancels host.stateAnimator first,
 * and the animated ones store their new animator there so the next call can stop it. startShow
 * keeps a separate host.animator and cancels any previous one before starting. Detaching from the
 * window cancels that animator, records the removal point and calls host.removeView. Unlike the
 * fade variant, this one forwards counts to host.setCount.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState

internal class ScaleReactionAnimator(private val host: ScaleReactionView) : ReactionAnimator(host) {

    override fun startShow() {
        host.animator?.cancel()
        host.animator = ReactionAnimators.createAnimator(host.countView).apply { start() }
    }

    override fun hide() {
        host.stateAnimator?.cancel()
        ViewUtils.setVisibility(host.countView, View.INVISIBLE)
        if (host.hasAvatar) {
            ViewUtils.setVisibility(host.avatarView, View.INVISIBLE)
        }
    }

    /**
     * Shrinks both views from scale 1 to 0 over 300 ms with deceleration, hiding them when the
     * animation ends; alpha is left unchanged.
     */
    override fun fadeOut() {
        host.stateAnimator?.cancel()
        host.stateAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            doOnEnd {
                ViewUtils.setVisibility(host.countView, View.INVISIBLE)
                if (host.hasAvatar) {
                    ViewUtils.setVisibility(host.avatarView, View.INVISIBLE)
                }
            }
            addUpdateListener {
                val scale = it.animatedValue as Float
                ViewUtils.setScale(host.countView, scale)
                if (host.hasAvatar) {
                    ViewUtils.setScale(host.avatarView, scale)
                }
            }
            interpolator = ReactionInterpolators.decelerate
            duration = 300
            start()
        }
    }

    /**
     * Scale is reset before visibility so the views never appear at a scale left over from an
     * interrupted fade.
     */
    override fun showImmediately() {
        host.stateAnimator?.cancel()
        ViewUtils.setScale(host.countView, 1f)
        ViewUtils.setVisibility(host.countView, View.VISIBLE)
        if (host.hasAvatar) {
            ViewUtils.setScale(host.avatarView, 1f)
            ViewUtils.setVisibility(host.avatarView, View.VISIBLE)
        }
    }

    /**
     * Runs a scale of 0→1 with overshoot for both views, together with the count and avatar alpha
     * fades. The AnimatorSet gives all three animators 300 ms.
     */
    override fun fadeIn() {
        host.stateAnimator?.cancel()

        val scale = ValueAnimator.ofFloat(0f, 1f).apply {
            doOnStart {
                ViewUtils.setVisibility(host.countView, View.VISIBLE)
                if (host.hasAvatar) {
                    ViewUtils.setVisibility(host.avatarView, View.VISIBLE)
                }
            }
            addUpdateListener {
                val value = it.animatedValue as Float
                ViewUtils.setScale(host.countView, value)
                if (host.hasAvatar) {
                    ViewUtils.setScale(host.avatarView, value)
                }
            }
            // The same reset runs whether the animation ends or is cancelled
            val restoreScale = {
                ViewUtils.setScale(host.countView, 1f)
                if (host.hasAvatar) {
                    ViewUtils.setScale(host.avatarView, 1f)
                }
            }
            doOnEnd { restoreScale() }
            doOnCancel { restoreScale() }
            interpolator = ReactionInterpolators.overshoot
        }
        // The count alpha has three evenly spaced keyframes, 0, 1.2 and 1. It reaches 1.2 at the
        // halfway point of the interpolated fraction and then settles at 1.
        val alpha = ObjectAnimator.ofFloat(host.countView, "alpha", 0f, 1.2f, 1f).apply {
            doOnStart {
                ViewUtils.setVisibility(host.countView, View.VISIBLE)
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
            duration = 300
            start()
        }
    }

    override fun bindCount(count: MessageReactionsState.ReactionList.Count) {
        host.setCount(count)
    }

    override fun onViewDetachedFromWindow() {
        host.animator?.cancel()
        host.animator = null
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(host, null)
        host.removeView(null)
    }
}
