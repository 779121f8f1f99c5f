/*
 * Slides a target horizontally with the programmed live menu and announces the outcome on
 * UiEventBus. A visible menu slides the target to translationX 0 and posts at animation start; a
 * hidden menu slides it out by slideDistance, negated when isRtl, and posts at the end.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.core.animation.addListener
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver
import com.bytedance.ies.sdk.widgets.LayeredElementContext

class ProgrammedMenuSlideObserver(
  mHost: LandscapeHost
) : DataChannelSceneObserver<ProgrammedLiveMenuVisibilityChannel, ProgrammedMenuVisibility>(
  shouldAlwaysReceiveSceneNotification = false,
) {

  /**
   * The duration comes from the host once, at first use of the lazy animator.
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

        if (event.visible) {
          setFloatValues(target.translationX(), 0F)
          addListener(
            onStart = {
              UiEventBus.get().post(VisibilityEvent(event.visible, null))
            }
          )
        } else {
          // With a slideDistance of 300, the target moves to 300, or to -300 in a right-to-left
          // layout.
          val distance = if (isRtl()) -slideDistance().toFloat() else slideDistance().toFloat()
          setFloatValues(target.translationX(), distance)
          addListener(
            onEnd = {
              UiEventBus.get().post(VisibilityEvent(event.visible, null))
            }
          )
        }

        addUpdateListener { target.translationX(it.animatedValue as Float) }
        start()
      }
  }

  /**
   * Snaps the target to the hidden offset and posts a not-visible event, so listeners see the
   * final state even though no animation runs.
   */
  override fun dispose(context: LayeredElementContext, target: ConstraintProperty) {
    super.dispose(context, target)
    target.translationX(if (isRtl()) -slideDistance().toFloat() else slideDistance().toFloat())
    UiEventBus.get().post(VisibilityEvent(false, null))
    mAnimator.value.cancel()
  }

  override fun getType(): Class<ProgrammedLiveMenuVisibilityChannel> {
    return ProgrammedLiveMenuVisibilityChannel::class.java
  }
}
