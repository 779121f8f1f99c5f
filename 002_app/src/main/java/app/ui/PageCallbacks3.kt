package app.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS225S0000000_12_I1

class PageCallbacks3(
    val onLoad: Function0<Unit> = AFwS166S0000000_40_I1.`get$arr$`(461),
    val onRefresh: Function0<Unit> = AFwS166S0000000_40_I1.`get$arr$`(462),
    val onReload: Function0<Unit> = AFwS166S0000000_40_I1.`get$arr$`(463),
    val onError: Function0<Unit> = AFwS166S0000000_40_I1.`get$arr$`(464),
    val onClose: Function0<Unit> = AFwS166S0000000_40_I1.`get$arr$`(465),
    val onVisibilityChanged: Function2<Boolean, Int, Unit> = AFwS225S0000000_12_I1.`get$arr$`(9)
)
