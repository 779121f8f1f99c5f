package app.ui

import kotlin.jvm.internal.AFwS134S0000000_14_I1

object MvFeatureSwitch {
    private val countLazy = LazyValues.create(AFwS134S0000000_14_I1.`get$arr$`(81))
    val isEnabled: Boolean get() = (countLazy.value as Number).toInt() > 0 && AiFeatureCheck.isAiFeatureOn() && MvCreationCheck.isMvCreationAllowed()
}
