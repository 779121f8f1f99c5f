package app.ui

import kotlin.jvm.internal.AFwS131S0000000_11_I1

object FeatureVariantGate {
  val flagValue: LazyValue = LazyFactory.create(AFwS131S0000000_11_I1.`get$arr$`(112))

  val isVariantOne: Boolean
    get() = (flagValue.value as Number).toInt() == 1
}
