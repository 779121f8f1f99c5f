package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS155S0000000_30_I1

object KevaHolder4 {
    @JvmField
    val kevaLazy: Lazy<Any?> = lazy(AFwS155S0000000_30_I1.`get$arr$`(706))

    @JvmStatic
    fun getKeva(): Keva { return kevaLazy.value as Keva }
}
