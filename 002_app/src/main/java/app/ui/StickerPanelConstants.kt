package app.ui

import kotlin.jvm.internal.AFwS142S0000000_21_I1

object StickerPanelConstants {
  @JvmField
  val stickerConfig = lazy(AFwS142S0000000_21_I1.`get$arr$`(739))
}
