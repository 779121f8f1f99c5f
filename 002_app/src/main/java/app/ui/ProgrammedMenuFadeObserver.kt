/*
 * Fades a target opposite to the programmed live menu: when the menu reports visible, the target
 * fades out and is hidden, and otherwise it becomes visible and fades in.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.addListener
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class ProgrammedMenuFadeObserver(
  mHost: LandscapeHost
) : DataChannelSceneObserver<ProgrammedLiveMenuVisibilityChannel, ProgrammedMenuVisibility>(
  shouldAlwaysReceiveSceneNotification = false,
) {

  /**
   * The duration is read from the host once, when the lazy animator is first built, so later
   * changes to the host's duration are not picked up.
   */
  private val mAnimator = lazy {
    ValueAnimator.ofFloat(0F, 0F).apply {
      duration = mHost.animationDuration
      interpolator = DecelerateInterpolator()
    }
  }

  override fun onEvent(context: LayeredElementContext, target: ConstraintProperty, event: ProgrammedMenuVisibility) {
    mAnimator.value
      .apply {
        cancel()
        removeAllListeners()
        removeAllUpdateListeners()

        // Both directions start from the current alpha, so a fade interrupted halfway, say at 0.5,
        // continues from 0.5 rather than jumping.
        if (event.visible) {
          setFloatValues(target.alpha(), 0F)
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

        addUpdateListener { target.alpha(it.animatedValue as Float) }
        start()
      }
  }

  /**
   * Leaves the target fully opaque and vertically unshifted.
   */
  override fun dispose(context: LayeredElementContext, target: ConstraintProperty) {
    super.dispose(context, target)
    target.alpha(1F)
    target.translationY(0F)
    mAnimator.value.cancel()
  }

  override fun getType(): Class<ProgrammedLiveMenuVisibilityChannel> {
    return ProgrammedLiveMenuVisibilityChannel::class.java
  }
}
