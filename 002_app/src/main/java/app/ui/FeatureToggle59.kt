package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object FeatureToggle59 {
    val featureValue = LazyFactory.createLazy(
        AFwS154S0000000_29_I1.`get$arr$`(59)
    )

    fun isEnabled(): Boolean = (featureValue.value as Number).toInt() == 1
}
