package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object SettingHolderAlpha {
  val value = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(558))
}
