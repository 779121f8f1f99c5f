/*
 * Element spec that owns a lazily created, reusable ValueAnimator and registers transition,
 * visibility and timing scene observers, two of which receive this spec itself.
 */
package app.ui

import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ElementSpecImpl

class AnimatedElementSpec(layoutResId: Int) : ElementSpecImpl(layoutResId) {

  private val lazyAnimator: Lazy<ValueAnimator> = lazy { ValueAnimator.ofFloat(0f, 0f) }
  var durationMs: Long = 800L
  val animator: ValueAnimator
    get() = lazyAnimator.value

  init {
    addSceneObserver(ElementTransitionObserver(this))
    addSceneObserver(ElementVisibilityObserver())
    addSceneObserver(ElementTimingObserver(this))
  }
}
