package app.ui

import kotlin.jvm.internal.AFwS149S0000000_26_I1

object FeatureFlagUtils {
    @JvmField
    val flags = LazyFactory.create(AFwS149S0000000_26_I1.`get$arr$`(756))

    @JvmStatic
    fun hasFlag(flag: Int): Boolean {
        val flagsValue = flags
        return ((flagsValue.value as Number).toInt() and 0x200) != 0 ||
            (flag and (flagsValue.value as Number).toInt()) != 0
    }
}
