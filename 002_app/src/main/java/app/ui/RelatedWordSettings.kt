package app.ui

import kotlin.jvm.internal.AFwS158S0000000_33_I1

object RelatedWordSettings {
    @JvmField
    val modeValue = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(409))

    @JvmStatic
    fun getEntryMode(): Int = (modeValue.value as Number).toInt()
}
