/*
 * Reacts to the top1 label's spring animation. It shows the view once progress passes 0.01. When
 * the animation ends, it clears the assem's animators if this animation is still the pending one.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1OnlineCardLabelOptAssem

/**
 * Animation listener for top1 label
 */
class Top1LabelAnimationListener(
    val assem: SearchTop1OnlineCardLabelOptAssem,
    val view: View,
    owner: SpringAnimationOwner,
    val animator: SpringAnimator
) : AnimationListener {
    val owner: AnimationOwner = owner

    override fun onAnimationUpdate(progress: AnimationProgress) {
        assem.hasAnimated = true
        // hasAnimated is set on every update, but visibility is only ever turned on here, never
        // off.
        if (progress.value > 0.01f && view.visibility != View.VISIBLE) {
            view.asVisible()
        }
    }

    override fun onAnimationEnd(progress: AnimationProgress) {
        // When an older animation ends, a newer pending animator is left running.
        if (owner == assem.pendingState && assem.pendingAnimator == animator) {
            assem.activeAnimator?.cancel()
            assem.pendingAnimator?.cancel()
            assem.activeAnimator = null
            assem.pendingAnimator = null
        }
    }
}
