package app.ui

import kotlin.jvm.internal.AFwS166S0000000_40_I1

object PortraitIntReader {

    @JvmField
    val readerLazy: LazyValue<*> = LazyFactory.create(AFwS166S0000000_40_I1.`get$arr$`(710))

    @JvmStatic
    fun readInt(key: String): Int {
        return (readerLazy.value as StringStore).getInt(0, key)
    }
}
