/*
 * Slides and fades a target horizontally when the landscape immersive channel toggles: immersive
 * moves it off by the container width and fades it out, while non-immersive brings it back to 0
 * and full alpha. One lazily built animator is reused, and each event clears its listeners and
 * restarts it. Mirroring reverses the slide direction, and dispose restores alpha and both
 * translations.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.animation.PathInterpolator
import com.bytedance.android.livesdk.dataChannel.LandscapePanelImmersiveChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class LandscapeImmersiveObserver(private val host: LandscapeHost) :
    DataChannelSceneObserver<LandscapePanelImmersiveChannel, Boolean>(
        shouldAlwaysReceiveSceneNotification = true,
    ) {

    private val animator by lazy {
        ValueAnimator.ofFloat(0f, 0f).apply {
            interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
        }
    }

    override fun onEvent(
        context: LayeredElementContext,
        target: ConstraintProperty,
        event: Boolean,
    ) {
        val anim = animator
        val width = host.container.width
        val mirrored = host.mirrored

        // Capture start values from the target
        val startAlpha = target.alpha()
        val endAlpha = if (event) 0f else 1f
        val startTranslation = target.translationX()
        // For a width of 1080, immersive gives 1080, or -1080 when mirrored; leaving immersive
        // always gives 0.
        val endTranslation = if (event) width * (if (mirrored) -1f else 1f) else 0f

        // Ensure translationY is 0 as this animator manages horizontal translation
        target.translationY(0f)

        anim.run {
            removeAllListeners()
            removeAllUpdateListeners()
            cancel()

            duration = 220L
            interpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)
            // The animator runs a 0..1 fraction over 220 ms, and both properties are interpolated
            // from their captured start values, so an interrupted slide resumes from where the
            // target is.
            setFloatValues(0f, 1f)
            addUpdateListener { animation ->
                val fraction = animation.animatedValue as Float
                target.alpha(startAlpha + (endAlpha - startAlpha) * fraction)
                target.translationX(startTranslation + (endTranslation - startTranslation) * fraction)
            }
            // LandscapeSlideListener receives the same direction inputs as the update math.
            addListener(LandscapeSlideListener(target, event, width, mirrored))

            start()
        }
    }

    override fun getType(): Class<LandscapePanelImmersiveChannel> = LandscapePanelImmersiveChannel::class.java

    override fun dispose(context: LayeredElementContext, target: ConstraintProperty) {
        super.dispose(context, target)
        animator.removeAllListeners()
        animator.removeAllUpdateListeners()
        animator.cancel()
        host.container.width
        target.alpha(1f)
        target.translationX(0f)
        target.translationY(0f)
    }
}
