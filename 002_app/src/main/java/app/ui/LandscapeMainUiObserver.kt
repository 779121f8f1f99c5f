/*
 * Shows or hides a main-UI target on immersive channel changes. When the main-UI landscape
 * experiment is on, AlphaTranslationAnimator drives alpha and translation using the container
 * height; otherwise a plain alpha fade runs for the host's animation duration. The lazily created
 * animator carries a DecelerateInterpolator and is used by both branches. dispose puts the target
 * back at full alpha and zero translationY.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.addListener
import com.bytedance.android.livesdk.dataChannel.LandscapePanelImmersiveChannel
import com.bytedance.android.livesdk.livesetting.game.GameLandscapeExperienceConfigSetting
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class LandscapeMainUiObserver(private val host: LandscapeHost) :
    DataChannelSceneObserver<LandscapePanelImmersiveChannel, Boolean>(
        shouldAlwaysReceiveSceneNotification = true,
    ) {

    private val animator by lazy {
        ValueAnimator.ofFloat(0f, 0f).apply {
            interpolator = DecelerateInterpolator()
        }
    }

    override fun onEvent(
        context: LayeredElementContext,
        target: ConstraintProperty,
        event: Boolean,
    ) {

        if (GameLandscapeExperienceConfigSetting.isLandMainUiExp()) {
            AlphaTranslationAnimator.animate(
                animator = animator,
                target = target,
                immersive = event,
                parentHeight = context.container.height,
            )
        } else {
            // Listeners from the previous run are removed so they do not pile up across events on
            // this reused animator.
            val anim = animator
            anim.run {
                cancel()
                removeAllListeners()
                removeAllUpdateListeners()

                duration = host.animationDuration
                addUpdateListener { target.alpha(it.animatedValue as Float) }
                // Immersive mode fades from the current alpha to 0 and hides the target at the
                // end; leaving it makes the target visible at start and fades up to 1, for example
                // from 0.4 to 1.
                if (event) {
                    setFloatValues(target.alpha(), 0f)
                    addListener(
                        onEnd = {
                            target.visible = false
                        }
                    )
                } else {
                    setFloatValues(target.alpha(), 1f)
                    addListener(
                        onStart = {
                            target.visible = true
                        }
                    )
                }
                start()
            }
        }


    }

    override fun getType(): Class<LandscapePanelImmersiveChannel> = LandscapePanelImmersiveChannel::class.java

    override fun dispose(context: LayeredElementContext, target: ConstraintProperty) {
        super.dispose(context, target)
        target.alpha(1f)
        target.translationY(0f)
        animator.cancel()
    }
}
