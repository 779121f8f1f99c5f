package app.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS203S0000000_30_I1

/**
 * 定位配置。
 */
internal class LocateConfig {
    var positionResolver: Function1<String, Int?>? = AFwS203S0000000_30_I1.`get$arr$`(388)
    var footerHeightController: FooterHeightController? = null
    var key: String? = null
    var label: String? = null
}
