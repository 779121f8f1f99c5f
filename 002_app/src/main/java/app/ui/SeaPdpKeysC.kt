package app.ui

import kotlin.jvm.internal.AFwS137S0000000_16_I1

object SeaPdpKeysC {
    @JvmField
    val keys = LazyFactory.create(AFwS137S0000000_16_I1.`get$arr$`(514))
}
