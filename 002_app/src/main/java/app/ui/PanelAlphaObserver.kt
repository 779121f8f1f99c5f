/*
 * Reacts to PanelEvent by showing the owner's avatar view and raising four elements once, or by
 * hiding the avatar and collapsing the owner. It then animates the element's alpha from its
 * current value. The ValueAnimator is created lazily and reused, and each event cancels it and
 * clears its listeners so that only one update listener drives alpha. dispose sets alpha to 1,
 * cancels the animation and hides the avatar as a hide event does.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver
import online.lihon.tiktok.R

/**
 * 观察者：监听面板显示/隐藏事件，动画控制透明度和折叠状态。
 */
class PanelAlphaObserver(val owner: PanelOwner) : RxBusSceneObserver() {

  val animator = LazyFactory2.create {
    val anim = ValueAnimator()
    anim.duration = 200L
    anim
  }

  override fun onEvent(context: LayeredElementContext, prop: ConstraintProperty, raw: Any) {
    val event = raw as PanelEvent
    val owner = owner
    val anim = animator.value as ValueAnimator
    val isShow = event.isVisible
    var targetAlpha = if (isShow) {
      ViewUtils.setVisibility(0, owner.avatarView)
      // elementsRaised makes the four upElement calls run only on the first show. Later shows skip
      // them while the flag stays true.
      if (!owner.elementsRaised) {
        val diContainer = owner.diContainer
        diContainer.upElement(R.id.p0_)
        diContainer.upElement(R.id.video_animate_container)
        diContainer.upElement(R.id.wpt)
        diContainer.upElement(R.id.j1e)
        owner.elementsRaised = true
      }
      0.0f
    } else {
      ViewUtils.setVisibility(8, owner.avatarView)
      owner.collapse()
      1.0f
    }
    // Cancelling and removing listeners must happen before the new values are set. Otherwise
    // update listeners from earlier events would pile up and all keep writing alpha.
    anim.cancel()
    anim.removeAllUpdateListeners()
    anim.removeAllListeners()
    if (isShow) {
      anim.setFloatValues(prop.alpha(), targetAlpha)
    } else {
      anim.setFloatValues(prop.alpha(), targetAlpha)
    }
    anim.addUpdateListener {
      prop.alpha(it.animatedValue as Float)
      prop.apply()
    }
    anim.start()
  }

  override fun dispose(context: LayeredElementContext, prop: ConstraintProperty) {
    super.dispose(context, prop)
    prop.alpha(1.0f)
    (animator.value as ValueAnimator).cancel()
    // Hides the avatar and collapses the owner, the same steps as the hide branch of onEvent.
    val avatarView = owner.avatarView
    ViewUtils.setVisibility(8, avatarView)
    owner.collapse()
  }

  override fun getType(): Class<PanelEvent> {
    return PanelEvent::class.java
  }
}
