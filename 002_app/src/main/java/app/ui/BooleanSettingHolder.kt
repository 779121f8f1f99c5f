package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object BooleanSettingHolder {
  val value = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(753))

  fun getBooleanSetting(): Boolean = value.value as Boolean
}
