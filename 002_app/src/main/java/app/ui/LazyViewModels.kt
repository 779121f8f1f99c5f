package app.ui

import kotlin.jvm.internal.AFwS139S0000000_18_I1

object LazyViewModels {
    val primaryLazy = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(22))
    val secondaryLazy = LazyFactory.create(AFwS139S0000000_18_I1.`get$arr$`(21))

    fun getPrimary(): RedPacketViewModel =
        primaryLazy.value as RedPacketViewModel
}
