/*
 * Delegates each immersive-channel change to ConstraintFadeAnimator with a lazily created
 * animator, the container height and the context's duration; dispose cancels it and resets the
 * target to the non-immersive initial state. Unlike the other immersive observers here, it passes
 * false for shouldAlwaysReceiveSceneNotification.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.android.livesdk.dataChannel.LandscapePanelImmersiveChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class LandscapeHeightObserver : DataChannelSceneObserver<LandscapePanelImmersiveChannel, Boolean>(
    shouldAlwaysReceiveSceneNotification = false,
) {
    private val animator by lazy { ValueAnimator.ofFloat(0f, 0f) }

    override fun onEvent(context: LayeredElementContext, target: ConstraintProperty, event: Boolean) =
        ConstraintFadeAnimator.animate(animator, target, event, context.container.height, context.animationDuration)

    override fun getType(): Class<LandscapePanelImmersiveChannel> = LandscapePanelImmersiveChannel::class.java

    override fun dispose(context: LayeredElementContext, target: ConstraintProperty) {
        super.dispose(context, target)
        animator.cancel()
        ConstraintFadeAnimator.setInitialState(target, false, context.container.height)
    }
}
