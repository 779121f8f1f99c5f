package app.ui

import kotlin.jvm.internal.AFwS131S0000000_11_I1

object FeatureEnabledGate {
  val flagValue: LazyValue = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(185))

  val isEnabled: Boolean
    get() = (flagValue.value as Number).toInt() > 0
}
