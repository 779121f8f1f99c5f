package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ExperimentSwitch4 {
    val experimentValue: Boolean by LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(598))

    fun isEnabled(): Boolean = experimentValue
}
