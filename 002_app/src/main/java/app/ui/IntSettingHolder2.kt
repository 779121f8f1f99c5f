package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object IntSettingHolder2 {
  val value = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(766))

  fun getIntSetting(): Int = (value.value as Number).toInt()
}
