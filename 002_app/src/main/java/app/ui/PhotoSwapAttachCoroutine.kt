/*
 * When the bubble view is attached, this makes the Lottie view visible. If the view is not already
 * animating and a resource path is available, it binds the animation and adds an end listener. It
 * then looks up PhotoSwapAnimationAbility through the bubble's owner and asks it to play the swap
 * animation for the bubble URL. Every exit path ends the trace begun at the start.
 */
package app.ui

import X._01g8
import app.callbacks.LottieEndAdapter
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility
import kotlin.jvm.internal.AwS531S0100000_28_I1

class PhotoSwapAttachCoroutine(
    private val lottieView: _01g8,
    private val messageBubbleView: MessageBubbleView
) {

    fun attach() {
        AfterDinnerModule.beginTrace("IMPhotoSwapPongLottieView@d691.<init>\$1\$onViewAttachedToWindow\$1")
        VisibilityHelper.setVisibility(0, lottieView)
        // An animation that is already playing is not bound again, and no further listener is
        // added.
        if (!lottieView.isAnimating()) {
            val geckoChannelManager = GeckoChannelProvider.getManager()
            val animationPath = geckoChannelManager?.getResourcePath()
            if (animationPath != null) {
                AnimationBinder.bind(
                    lottieView,
                    animationPath,
                    AwS531S0100000_28_I1(lottieView, 1161)
                )
                val onAnimationEnd = AwS531S0100000_28_I1(lottieView, 1162)
                lottieView.addAnimatorListener(LottieEndAdapter(lottieView, onAnimationEnd, 10))
            }
        }
        // An IllegalStateException from the owner or ability lookup is swallowed, and execution
        // continues to the endTrace below.
        try {
            val lifecycleOwner =
                VisibilityTracker.findOwner(messageBubbleView, null)
            val ability = AbilityLocator.find(
                lifecycleOwner,
                PhotoSwapAnimationAbility::class.java, null
            )
            if (ability != null) {
                // A missing bubble URL skips the animation. The trace is ended here because this
                // return bypasses the final endTrace.
                val bubbleUrl = messageBubbleView.bubbleUrl ?: run {
                    AfterDinnerModule.endTrace("IMPhotoSwapPongLottieView@d691.<init>\$1\$onViewAttachedToWindow\$1")
                    return
                }
                ability.playSwapAnimation(bubbleUrl)
            }
        } catch (e: IllegalStateException) {
            // Lookup failures are ignored.
        }
        AfterDinnerModule.endTrace("IMPhotoSwapPongLottieView@d691.<init>\$1\$onViewAttachedToWindow\$1")
    }
}
