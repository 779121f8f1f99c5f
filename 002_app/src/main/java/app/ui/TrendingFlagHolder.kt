package app.ui

import kotlin.jvm.internal.AFwS150S0000000_27_I1

object TrendingFlagHolder {

    val flagsLazy = LazyFactory.create(AFwS150S0000000_27_I1.`get$arr$`(599))
}
