package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.ECPdpMynaConfigModel
import kotlin.jvm.internal.AFwS150S0000000_27_I1

object MynaPdpDefaults {

  val config: ECPdpMynaConfigModel = ECPdpMynaConfigModel(0)
  val lazyConfig: LazyValue = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(749))
}
