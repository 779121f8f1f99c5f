/*
 * Animates margin 7 of the player frame between 0 and the host's awaitDrawable value when a
 * MarginEvent arrives, then posts a MarginUpdate. The ValueAnimator is stored on
 * PlayerFrameElement, so it is created once and reused across events. lastState drops repeated
 * events that have the same target. dispose cancels the animation, snaps the margin back to
 * awaitDrawable and clears lastState, so the next handled event animates again.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver

/**
 * 观察者：根据评论状态调整播放器边距。
 */
class MarginAnimObserver(val playerFrame: PlayerFrameElement) : RxBusSceneObserver() {

  /**
   * Stays null until the first handled event, so the first event always animates.
   */
  var lastState: Boolean? = null

  override fun onEvent(context: LayeredElementContext, prop: ConstraintProperty, raw: Any) {
    val event = raw as MarginEvent
    if (!LandscapeCommentState.isActive(context.dataChannel)) return
    // Only events of kind 1 are handled, and only while the landscape comment state is active.
    // Other events leave lastState unchanged.
    if (event.kind != 1) return

    val isCollapsed = event.flags.get(1, false)
    val targetFlag = !isCollapsed
    if (lastState == targetFlag) return
    lastState = targetFlag

    // The update listener is attached only when the animator is created. Later events keep it,
    // because removeAllListeners clears only Animator listeners and not update listeners.
    if (playerFrame.marginAnimator == null) {
      val anim = ValueAnimator()
      anim.duration = 200L
      anim.addUpdateListener {
        prop.margin(7, it.animatedValue as Int)
        prop.apply()
      }
      playerFrame.marginAnimator = anim
    }

    val anim = playerFrame.marginAnimator
    if (anim != null) {
      anim.cancel()
      anim.removeAllListeners()
      if (!isCollapsed) {
        // 边距恢复为 awaitDrawable
        anim.setIntValues(prop.margin(7), (context as LandscapeHost2).awaitDrawable)
        // The end listener writes the exact target, so the final margin does not depend on the
        // last animated frame.
        val adapter = object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            prop.margin(7, (context as LandscapeHost2).awaitDrawable)
            prop.apply()
          }
        }
        anim.addListener(adapter)
      } else {
        // 边距为 0
        anim.setIntValues(prop.margin(7), 0)
        val adapter = object : AnimatorListenerAdapter() {
          override fun onAnimationEnd(animation: Animator) {
            prop.margin(7, 0)
            prop.apply()
          }
        }
        anim.addListener(adapter)
      }
      anim.start()
    }

    // Posted on each state change right after the animation starts, so receivers get the target
    // state, not the settled margin.
    val bus = EventBus7.bus
    bus.post(MarginUpdate(targetFlag, true))
  }

  override fun getType(): Class<MarginEvent> {
    return MarginEvent::class.java
  }

  override fun dispose(context: LayeredElementContext, prop: ConstraintProperty) {
    super.dispose(context, prop)
    val anim = playerFrame.marginAnimator
    anim?.cancel()
    val prop2 = prop
    val frame = playerFrame
    // The margin is restored from the frame's host rather than the observer's context argument, so
    // no cast is needed here.
    prop2.margin(7, frame.context.awaitDrawable)
    prop.apply()
    lastState = null
  }
}
