package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object ExperimentSwitchHolder {
  val value = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(555))

  fun isEnabled(): Boolean = (value.value as Number).toInt() == 1
}
