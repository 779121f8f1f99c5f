package app.ui

import kotlin.jvm.internal.AFwS135S0000000_15_I1

object FeatureGate38 {
  val enabledValue = LazyFactory.create(AFwS135S0000000_15_I1.`get$arr$`(16))
  fun isEnabled(): Boolean {
      return ((enabledValue.value) as Number).toInt() > 0
    }
}
