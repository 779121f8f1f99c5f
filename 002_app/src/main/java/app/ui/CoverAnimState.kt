package app.ui

import android.animation.AnimatorSet
import android.view.animation.Interpolator
import kotlin.jvm.internal.AFwS164S0000000_38_I1

class CoverAnimState {
    val flag: Int = FeatureFlags9.value
    val enterLazy = if (flag < 0) LazyFactory.create(LazyMode.NONE, AFwS164S0000000_38_I1.`get$arr$`(73)) else null
    val exitLazy = if (flag < 0) LazyFactory.create(LazyMode.NONE, AFwS164S0000000_38_I1.`get$arr$`(74)) else null
    var enterAnimator: AnimatorSet? = null
    var enterInterpolator: Interpolator? = null
    var exitAnimator: AnimatorSet? = null
    var exitInterpolator: Interpolator? = null
}
