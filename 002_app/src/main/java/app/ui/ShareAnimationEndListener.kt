package app.ui

import android.view.animation.Animation
import kotlin.jvm.internal.AFwS146S0000000_24_I1

/**
 * An animation listener that notifies both feedback handlers of the owner
 * when the animation ends.
 */
class ShareAnimationEndListener(
    val owner: AiTipsHelper
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        owner.primaryFeedback?.begin(AFwS146S0000000_24_I1.`get$arr$`(682))
        owner.secondaryFeedback?.begin(AFwS146S0000000_24_I1.`get$arr$`(682))

        owner.primaryFeedback?.end(AFwS146S0000000_24_I1.`get$arr$`(681))
        owner.secondaryFeedback?.end(AFwS146S0000000_24_I1.`get$arr$`(681))
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
