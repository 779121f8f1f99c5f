/*
 * Abstract base for element specs that observe AnimationState3 values and expose an animator and a
 * constraint property, each built lazily through LazyFactory2 on first access.
 */
package app.ui

import android.animation.ValueAnimator
import androidx.lifecycle.Observer
import com.bytedance.ies.sdk.widgets.ConstraintProperty
import com.bytedance.ies.sdk.widgets.ElementSpecImpl
import com.bytedance.ies.sdk.widgets.onAttach
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

abstract class AnimatedElementSpec2(styleRes: Int, val dataContext: DataChannelHost) :
    ElementSpecImpl(styleRes), Observer<AnimationState3> {

    private val animatorLazy by LazyFactory2.create(AwS525S0100000_22_I1(this, 615))

    /**
     * The cast runs on every read and throws ClassCastException if the lazy value is not a
     * ValueAnimator.
     */
    val animator
        get() = animatorLazy as ValueAnimator

    private val constraintLazy by LazyFactory2.create(AwS525S0100000_22_I1(this, 616))

    val constraintProperty
        get() = constraintLazy as ConstraintProperty

    init {
        // The attach handler is registered during construction, capturing this spec.
        onAttach(AwS556S0100000_22_I1(this, 542))
    }
}
