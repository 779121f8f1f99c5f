/*
 * Fades a gift icon target in or out when the landscape immersive channel fires, based on whether
 * any enabled landscape experiment reports its panel visible. The state object, a
 * GiftIconElementSpec, holds the last decided flag and the animator, so work only happens when
 * that flag changes. Its checkGiftIconHidden result overrides the animation by snapping the target
 * to its initial state. dispose cancels the animation and clears the flag so the next event always
 * re-evaluates.
 */
package app.ui

import androidx.core.animation.addListener
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.livesdk.dataChannel.LandscapePanelImmersiveChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class LandscapeExperienceObserver(private val state: GiftIconElementSpec) :
    DataChannelSceneObserver<LandscapePanelImmersiveChannel, Boolean>(
        shouldAlwaysReceiveSceneNotification = true,
    ) {

    /**
     * The event value is not read; visibility is recomputed from the data channels each time, and
     * a disabled experiment counts as not visible.
     */
    override fun onEvent(context: LayeredElementContext, target: ConstraintProperty, event: Boolean) {
        val dataChannels = context.dataChannel

        var giftVisible = false
        var shareVisible = false

        // Check gift visibility
        if (GameLandscapeExperienceConfigSetting.isLandGiftExp()) {
            giftVisible = dataChannels.Rk0(GiftDialogVisibilityChannel::class.java) == true
        }

        // Check share visibility
        if (GameLandscapeExperienceConfigSetting.isLandShareExp()) {
            shareVisible = dataChannels.Rk0(ToolBarShareVisibleChannel::class.java) == true
        }

        // Check web adaptive visibility
        var webAdaptVisible = false
        if (GameLandscapeExperienceConfigSetting.isLandVideoSurfaceSizeAdaptive()) {
            webAdaptVisible = WebAdaptHelper.isVisible(dataChannels)
        }

        // Any one visible → true; otherwise false
        val anchorFlag = listOf(giftVisible, shareVisible, webAdaptVisible).any { it }

        // anchorFlag is nullable, so after dispose sets it to null the first event always passes
        // this check.
        if (state.anchorFlag != anchorFlag) {
            state.anchorFlag = anchorFlag

            // The animator belongs to the spec and is reused, so the previous run's listeners are
            // removed first; otherwise an old onEnd could hide the target after a fade-in.
            val animator = state.animator.apply {
                cancel()
                removeAllListeners()
                removeAllUpdateListeners()
            }

            if (anchorFlag) {
                // gift icon hidden
                if (state.checkGiftIconHidden()) {
                    ConstraintFadeAnimator.setInitialState(
                        target,
                        true,
                        context.container.height
                    )
                    return
                } else {
                    // Starting from the current alpha lets an interrupted fade continue without a
                    // jump; the target is hidden only once it reaches 0.
                    animator.setFloatValues(target.alpha(), 0f)
                    animator.addListener(onEnd = { target.visible = false })
                }
            } else {
                // gift icon visible
                if (state.checkGiftIconHidden()) {
                    ConstraintFadeAnimator.setInitialState(
                        target,
                        true,
                        context.container.height
                    )
                    return
                } else {
                    animator.setFloatValues(target.alpha(), 1f)
                    // Visibility is restored at the start so the fade-in is actually drawn.
                    animator.addListener(onStart = { target.visible = true })
                }
            }

            animator.addUpdateListener { target.alpha(it.animatedValue as Float) }
            animator.start()
        }
    }

    override fun getType(): Class<LandscapePanelImmersiveChannel> = LandscapePanelImmersiveChannel::class.java

    override fun dispose(context: LayeredElementContext, target: ConstraintProperty) {
        super.dispose(context, target)
        state.apply {
            animator.cancel()
            anchorFlag = null
            if (checkGiftIconHidden()) {
                ConstraintFadeAnimator.setInitialState(
                    target,
                    true,
                    context.container.height
                )
            } else {
                target.alpha(1f)
                target.translationY(0f)
            }
        }
    }
}
