/*
 * Fades the constrained element whenever a keyboard status event arrives. One lazily created
 * ValueAnimator is reset and rerun from the element's current alpha, to 0 when the keyboard is
 * shown or to 1 when it is hidden.
 */
package app.ui

import Y.PropertyUpdateListener
import android.animation.ValueAnimator
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.LayeredElementContext
import com.bytedance.ies.sdk.widgets.RxBusSceneObserver
import kotlin.jvm.internal.AwS525S0100000_22_I1

class AlphaAnimationObserver(host: LandscapeHost) : RxBusSceneObserver<KeyboardStatusEvent>() {
    val animator: LazyValue = LazyFactory.create(AwS525S0100000_22_I1(host, 457))

    override fun getType(): Class<KeyboardStatusEvent> {
        return KeyboardStatusEvent::class.java
    }

    override fun onEvent(context: LayeredElementContext, constraint: ConstraintProperty, event: KeyboardStatusEvent) {
        val valueAnimator = animator.value as ValueAnimator
        // Cancelling and clearing the old listeners first lets an interrupted fade restart from
        // the current alpha, with no earlier update listener still writing to a previous
        // constraint.
        valueAnimator.cancel()
        valueAnimator.removeAllListeners()
        valueAnimator.removeAllUpdateListeners()
        valueAnimator.setFloatValues(constraint.alpha(), if (event.isShown) 0.0f else 1.0f)
        valueAnimator.addUpdateListener(PropertyUpdateListener(constraint, 35))
        valueAnimator.start()
    }
}
